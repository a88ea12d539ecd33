package seeg.mimo.settings;

import com.other.hmov.bean.AdItem;
import com.other.hmov.bean.AdSlot;
import com.other.hmov.bean.Extras;
import com.other.hmov.bean.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad config in force, replaced as a whole by ConfigLoader once a config is read; until then
 * the defaults below hold (mode 2, no slots, no items).
 */
public class AdConfig {
    /**
     * Fields are swapped as a whole, so a reference kept from before a swap still sees the old
     * config.
     */
    public static Settings app = new Settings();
    public static Extras rules = new Extras();
    public static List<AdSlot> slots = new ArrayList<>();
    public static List<AdItem> items = new ArrayList<>();
}
