package seeg.mimo.model;

/**
 * One ad unit from seeg_sdk_param.json: its id, type (1..5), union and the ad class that
 * serves it (null for a union without an implementation).
 */
public class AdUnitInfo {
    private final String adUnitId;
    private final int adType;
    private final int adUnion;
    private final String className;

    /**
     * No checks are made: a null id or a type outside 1..5 is stored as given.
     */
    public AdUnitInfo(String adUnitId, int adType, int adUnion, String className) {
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.adUnion = adUnion;
        this.className = className;
    }

    public int getAdUnion() {
        return adUnion;
    }

    public String getClassName() {
        return className;
    }
}
