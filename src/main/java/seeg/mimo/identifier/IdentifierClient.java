package seeg.mimo.identifier;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Reads the device's OAID from the system's identifier content provider, once, and again each
 * time the provider reports a change. Where the device has no such provider it is unsupported.
 */
public class IdentifierClient {
    private static final int TYPE_OAID = 0;
    /**
     * A fixed provider address. Devices that do not resolve it are unsupported.
     */
    private static final Uri OAID_URI = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
    private static IdentifierClient instance;
    private final Context context;
    private IdentifierObserver observer;
    private String oaid;

    private IdentifierClient(Context context) {
        this.context = context;
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, never the first caller's Activity.
            instance = new IdentifierClient(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isSupported() {
        // Only checks that the provider resolves, then releases the client at once.
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(OAID_URI);
        if (client == null) return false;
        client.release();
        return true;
    }

    /**
     * The OAID, or null when the provider gives none; the first call starts watching for changes.
     */
    public synchronized String getOaid() {
        // observer doubles as the "already read" flag. After this first query, only onIdChanged
        // reads again.
        if (observer == null) {
            oaid = query();
            observer = new IdentifierObserver(this, TYPE_OAID, null);
            try {
                // true also reports changes under descendants of the URI.
                context.getContentResolver().registerContentObserver(OAID_URI, true, observer);
            } catch (SecurityException e) {
                // If registration is refused, the first value stays and no later call retries.
                Log.e("IdentifierClient", "OAID changes not observable", e);
            }
        }
        return oaid;
    }

    /**
     * Called by IdentifierObserver when the provider's OAID changed.
     */
    public synchronized void onIdChanged(int id, String tag) {
        // Change reports for other ids are ignored.
        if (id == TYPE_OAID) {
            oaid = query();
        }
    }

    private String query() {
        // The cursor is closed either way. A null cursor or an empty result gives null.
        try (Cursor cursor = context.getContentResolver().query(OAID_URI, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Throws when no "value" column exists; the catch turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow("value"));
            }
        } catch (Exception e) {
            Log.e("IdentifierClient", "OAID query failed", e);
        }
        return null;
    }
}
