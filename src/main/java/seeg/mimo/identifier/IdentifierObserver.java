/*
 * Relays content changes for one identifier to its IdentifierClient, passing along the id and tag
 * given at construction.
 */
package seeg.mimo.identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    public IdentifierClient client;
    public int id;
    public String tag;

    public IdentifierObserver(IdentifierClient client, int id, String tag) {
        // No Handler is passed, so onChange runs on whichever thread delivers the change.
        super(null);
        this.client = client;
        this.id = id;
        this.tag = tag;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.onIdChanged(id, tag);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
