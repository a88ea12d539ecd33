/*
 * Holds one registered SDK's fixed identity and a mutable name-to-value parameter map, which
 * callers fill with putParam and read back through getParams.
 */
package seeg.mimo.model;

import java.util.HashMap;

/**
 * A third-party, ad or report SDK registered by SeegManager; params are handed to its initSdk.
 */
public class SdkInfo {
    private final int id;
    private final String key;
    private final String className;
    private final String name;
    private final boolean adSdk;
    private final HashMap<String, String> params = new HashMap<>();

    public SdkInfo(int id, String key, String className, String name, boolean adSdk) {
        this.id = id;
        this.key = key;
        this.className = className;
        this.name = name;
        this.adSdk = adSdk;
    }

    /**
     * A repeated name replaces the earlier value.
     */
    public void putParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * Returns the live map, not a copy, so changes made through it reach later readers.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public String getClassName() {
        return className;
    }
}
