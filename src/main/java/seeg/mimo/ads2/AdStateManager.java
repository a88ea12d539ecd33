package seeg.mimo.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import seeg.mimo.identifier.IdentifierUtils;
import seeg.mimo.storage.PreferenceStore;

/**
 * Shared state of the ad scheduler: whether a full-screen ad is on screen, and the open id and
 * registration time the config server handed out, kept in PreferenceStore.
 */
public class AdStateManager {
    /**
     * Built eagerly; the whole scheduler shares this one instance.
     */
    public static AdStateManager instance = new AdStateManager();

    public interface IdCallback {
        void onResult(String oaid);
    }

    /**
     * True while a full-screen ad is on screen; the per-second idle and countdown logic pauses.
     */
    public boolean adShowing = false;
    private Context context;
    /**
     * Stay "" and 0 until load() reads the stored values.
     */
    private String openId = "";
    private long regTime = 0;

    /**
     * Reads the stored open id and reg time; must run before the setters, which store through
     * this context.
     */
    public void load(Context context) {
        // The application context, so the held context does not keep an Activity alive.
        this.context = context.getApplicationContext();
        PreferenceStore store = PreferenceStore.getInstance(this.context);
        // The defaults fix the read types as String and Long; the stored values must have those
        // types.
        openId = (String) store.get("hmov_open_id", "");
        regTime = (Long) store.get("hmov_reg_time", 0L);
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
        // Stores through the context from load(); before load() that context is null.
        PreferenceStore.getInstance(context).put("hmov_open_id", openId);
    }

    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
        PreferenceStore.getInstance(context).put("hmov_reg_time", regTime);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Answers at once, on the calling thread, with the device's OAID, or "" where the device
     * offers none.
     */
    public void fetchOaId(Activity activity, IdCallback callback) {
        String oaid = IdentifierUtils.isSupported(activity) ? IdentifierUtils.getOaid(activity) : null;
        // A null OAID becomes "", so the callback never gets null.
        callback.onResult(oaid == null ? "" : oaid);
    }
}
