/*
 * Static shortcuts that ask IdentifierClient.getInstance for the given context about support and
 * the OAID.
 */
package seeg.mimo.identifier;

import android.content.Context;

public class IdentifierUtils {
    public static boolean isSupported(Context cxt) {
        return IdentifierClient.getInstance(cxt).isSupported();
    }

    public static String getOaid(Context cxt) {
        return IdentifierClient.getInstance(cxt).getOaid();
    }
}
