/*
 * Loads the SDK configuration at startup. startLogin waits for an oaid from AdStateManager and
 * posts app metadata to the login endpoint. On success it downloads an encrypted config from the
 * URL that the server returns, decrypts it, parses it into SdkConfig and copies it into AdConfig's
 * static fields, then calls onConfigLoaded. Failures fall back to the encrypted asset hmov.txt.
 * Requests are asynchronous through one OkHttpClient, and on each handled path onLoginFinished is
 * called before the config step begins.
 */
package seeg.mimo.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.other.hmov.bean.SdkConfig;
import com.lorlatix.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import seeg.mimo.ads2.AdStateManager;
import seeg.mimo.ads2.CryptoUtils;
import seeg.mimo.settings.AdConfig;

public class ConfigLoader {

    /**
     * Receives onLoginFinished when the login step ends and onConfigLoaded when a config has been
     * applied or loading has stopped.
     */
    private final ConfigCallback callback;
    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * The config server's address, read from the system property hmov.server when a loader is
     * made, so runs and tests can point it at this machine.
     */
    private final String server = System.getProperty("hmov.server", "https://app-server.example");

    public ConfigLoader(ConfigCallback callback) {
        this.callback = callback;
    }

    /**
     * Nothing is sent until fetchOaId hands back the oaid, which goes into the login body as
     * oa_id.
     */
    public void startLogin(Activity activity) {
        AdStateManager.instance.fetchOaId(activity, new AdStateManager.IdCallback() {
            @Override
            public void onResult(String oaid) {
                JSONObject json = new JSONObject();
                try {
                    // A missing meta-data entry makes the chained replaceFirst throw, which lands
                    // in the catch below; replaceFirst drops the first "zs_" anywhere in the
                    // value, so "zs_123" becomes "123".
                    ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                    String zs_app_id = info.metaData.getString("ZS_APP_ID").replaceFirst("zs_", "");
                    String zs_app_secret = info.metaData.getString("ZS_APP_SECRET").replaceFirst("zs_", "");
                    String zs_app_channel = info.metaData.getString("ZS_APP_CHANNEL").replaceFirst("zs_", "");
                    PackageInfo pack = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    json.put("version_code", pack.versionCode);
                    json.put("zs_app_id", zs_app_id);
                    json.put("zs_app_key", zs_app_secret);
                    json.put("zs_app_channel", zs_app_channel);
                    json.put("oa_id", oaid);
                } catch (Exception e) {
                    callback.onLoginFinished();
                    loadLocalConfig(activity);
                    return;
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
                requestLogin(activity, body, 0);
            }
        });
    }

    /**
     * On a network failure this calls itself with retry + 1 until retry reaches 3, giving at most
     * four attempts (retry 0 to 3) before the bundled config is used.
     */
    private void requestLogin(Activity activity, RequestBody body, int retry) {
        sendRequest(server + "/hmov/login2", body, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String msg = response.body().string();
                try {
                    JSONObject reply = new JSONObject(msg);
                    // A non-zero code, or a reply without the expected JSON fields, ends login and
                    // uses the bundled config.
                    int code = reply.getInt("code");
                    if (code != 0) {
                        callback.onLoginFinished();
                        loadLocalConfig(activity);
                        return;
                    }
                    String cfg = reply.getString("cfg");
                    if (reply.has("mode")) {
                        AdConfig.app.mode = reply.getInt("mode");
                    }
                    // regTime is taken from the server only while the stored value is still 0, so
                    // the first registration time is kept across later logins.
                    if (AdStateManager.instance.getRegTime() == 0 && reply.has("regTime")) {
                        AdStateManager.instance.setRegTime(reply.getLong("regTime"));
                    }
                    // An absent or JSON-null open_id is stored as the literal string "null", so
                    // setOpenId never receives a Java null here.
                    String openId = null;
                    if (reply.has("open_id") && !reply.isNull("open_id")) {
                        openId = reply.getString("open_id");
                    }
                    AdStateManager.instance.setOpenId(openId != null ? openId : "null");
                    callback.onLoginFinished();
                    // Only a non-empty cfg beginning with "http" is fetched; any other value means
                    // the bundled config is used.
                    if (TextUtils.isEmpty(cfg) || !cfg.startsWith("http")) {
                        loadLocalConfig(activity);
                    } else {
                        fetchConfig(activity, cfg, 0);
                    }
                } catch (JSONException e) {
                    callback.onLoginFinished();
                    loadLocalConfig(activity);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (retry < 3) {
                    requestLogin(activity, body, retry + 1);
                } else {
                    Logger.d("toLogin fail=" + e);
                    callback.onLoginFinished();
                    loadLocalConfig(activity);
                }
            }
        });
    }

    /**
     * Downloads the config with a GET, since no body is passed. Network failures retry like login,
     * up to four attempts, then fall back to the bundled file.
     */
    private void fetchConfig(Activity activity, String url, int retry) {
        sendRequest(url, null, new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The key comes from the last path segment of the URL: for .../abc.dat it is
                // CryptoUtils.md5 of "abc.dat", cut to 16 characters, and the IV is those
                // characters reversed, e.g. key 0123456789abcdef gives IV fedcba9876543210. A null
                // decryption result means the bundled config is used.
                int index = url.lastIndexOf("/");
                String key = url.substring(index + 1);
                String message = response.body().string();
                String aesKey = CryptoUtils.md5(key).substring(0, 16);
                StringBuilder reversed = new StringBuilder();
                for (int i = aesKey.length() - 1; i >= 0; i--) {
                    reversed.append(aesKey.charAt(i));
                }
                String iv = reversed.toString();
                String configStr = CryptoUtils.decryptAes(message, aesKey, iv);
                if (configStr == null) {
                    Logger.d("配置解析失败");
                    loadLocalConfig(activity);
                    return;
                }
                applyConfig(configStr);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d("getConfig fail=" + e);
                if (retry < 3) {
                    fetchConfig(activity, url, retry + 1);
                } else {
                    loadLocalConfig(activity);
                }
            }
        });
    }

    /**
     * Each handled exit that does not reach applyConfig calls onConfigLoaded directly, so the
     * caller is not left waiting.
     */
    private void loadLocalConfig(Context context) {
        AssetManager assetManager = context.getAssets();
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = assetManager.open("hmov.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            // readLine drops line terminators, so the lines are joined with no separator before
            // decryption.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            Logger.e("hmov.txt配置文件");
            callback.onConfigLoaded();
            return;
        }
        String content = builder.toString();
        if (!TextUtils.isEmpty(content)) {
            // Same key and IV scheme as fetchConfig, with the fixed input "hmov" instead of a URL
            // segment.
            String aesKey = CryptoUtils.md5("hmov").substring(0, 16);
            StringBuilder reversed = new StringBuilder();
            for (int i = aesKey.length() - 1; i >= 0; i--) {
                reversed.append(aesKey.charAt(i));
            }
            String iv = reversed.toString();
            String configStr = CryptoUtils.decryptAes(content, aesKey, iv);
            if (configStr == null) {
                Logger.d("配置解析失败");
                callback.onConfigLoaded();
                return;
            }
            applyConfig(configStr);
        } else {
            callback.onConfigLoaded();
        }
    }

    /**
     * AdConfig.app, slots and items are replaced outright, even with null. rules is replaced only
     * when extras is present, so an older rules value survives a config without it.
     */
    private void applyConfig(String configStr) {
        SdkConfig config = new Gson().fromJson(configStr, SdkConfig.class);
        AdConfig.app = config.settings;
        AdConfig.slots = config.slots;
        AdConfig.items = config.items;
        if (config.extras != null) AdConfig.rules = config.extras;
        callback.onConfigLoaded();
    }
    /**
     * Sends oa_id and open_id to checkLogin and ignores the outcome; with an empty oaid nothing is
     * sent, and the response is closed unread.
     */
    public void checkLogin(Activity activity, String openId) {
        AdStateManager.instance.fetchOaId(activity, new AdStateManager.IdCallback() {
            @Override
            public void onResult(String oaid) {
                if (TextUtils.isEmpty(oaid)) return;
                JSONObject json = new JSONObject();
                try {
                    json.put("oa_id", oaid);
                    json.put("open_id", openId);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
                sendRequest(server + "/hmov/checkLogin", body, new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        response.close();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {}
                });
            }
        });
    }

    /**
     * Builds a POST when a body is given and a GET otherwise, then enqueues it, so the listener
     * runs later on an OkHttp thread.
     */
    private void sendRequest(String url, RequestBody body, Callback listener) {
        Request.Builder builder = new Request.Builder().url(url);
        if (body != null) {
            builder.post(body);
        }
        httpClient.newCall(builder.build()).enqueue(listener);
    }
}
