/*
 * Wraps one process-wide SharedPreferences file; the first getInstance call fixes it from that
 * caller's application context. get and put choose the typed accessor from the runtime class of
 * the default or of the value.
 */
package seeg.mimo.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of the SDK: Boolean, Long and String values, each read as the type of its
 * default.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("seeg_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * A null default falls through to getString. A default whose type differs from the stored
     * value's type makes SharedPreferences throw ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return preferences.getString(key, (String) defaultValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, e.g. an Integer 5, is stored as the string "5", and a null value
            // removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background, while the in-memory value is visible to readers
        // at once.
        editor.apply();
    }
}
