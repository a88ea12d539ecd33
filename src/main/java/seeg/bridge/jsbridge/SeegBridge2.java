/*
 * Bridges a JavaScript page to native Android features and an ad and login SDK. JS-facing methods
 * on the single INSTANCE create, load, show and hide banner, interstitial, rewarded-video and
 * template ads; they also read device info, the clipboard and resources, and track events. Results
 * come back asynchronously as JavaScript call strings built by the inner callback classes and
 * other methods, and callJS hands each one to every registered SeegBridgeListener. Ad objects sit
 * in per-type maps keyed by a unit id or a generated id, and banner and template ads use
 * pending-show lists so an ad appears when its next load succeeds. setActivity must run before any
 * method that touches the activity, and most UI work is posted to that activity's UI thread.
 */
package seeg.bridge.jsbridge;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.bridge.SeegBridgeListener;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;
import com.lorlatix.sdk.utils.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-constant enum, so INSTANCE is the one bridge shared by every caller and all the state
 * below is shared with it.
 */
public enum SeegBridge2 {
    INSTANCE;

    /**
     * Host activity used for system services, resources, SDK calls and runOnUiThread; it is null
     * until setActivity runs, so every method that dereferences it needs setActivity first.
     */
    private Activity activity = null;
    /**
     * Set by configure from the "channel" entry and returned unchanged by getChannel; it stays
     * empty until configure runs.
     */
    private String channel = "";
    /**
     * Raw list of SeegBridgeListener objects; callJS hands each generated script to them in
     * insertion order, and with no listeners the script goes nowhere.
     */
    private final ArrayList bridgeListeners = new ArrayList();
    /**
     * Together with privacyPolicyRequested this forms a two-sided handshake: onPrivacyPolicyResult
     * is sent by whichever of setPrivacyPolicyGranted or setPrivacyPolicyRequested runs second.
     */
    private boolean privacyPolicyGranted = false; // 用户是否同意了《隐私政策》
    private boolean privacyPolicyRequested = false; // 是否请求了获取用户是否同意《隐私政策》
    /**
     * Holds the Base64 JSON from the first successful getDeviceInfo call; later calls return it
     * without re-reading device state.
     */
    private String deviceInfoCache = null; // 设备信息缓存
    /**
     * Keyed by the generated banner id returned from createBannerAd, not by the ad unit id.
     */
    private final HashMap bannerAds = new HashMap(); // Banner广告对象集合
    /**
     * Keyed by ad unit id, so creating a second interstitial for the same unit replaces the stored
     * one.
     */
    private final HashMap interstitialAds = new HashMap(); // 插屏广告对象集合
    /**
     * Keyed by ad unit id like interstitialAds; a repeat create for the same unit replaces the
     * entry.
     */
    private final HashMap rewardedVideoAds = new HashMap(); // 激励视频广告对象集合
    /**
     * Keyed by the generated id returned from createCustomAd.
     */
    private final HashMap customAds = new HashMap(); // 原生模板广告对象集合
    /**
     * Generated banner ids that should be visible; BannerAdCallback.onLoadSuccess shows an ad only
     * if its id is listed here.
     */
    private final ArrayList bannerShowList = new ArrayList(); // 待展示的Banner广告列表
    /**
     * Generated template ids that should be visible; CustomAdCallback.onLoadSuccess shows an ad
     * only if its id is listed here.
     */
    private final ArrayList customShowList = new ArrayList(); // 待展示的模版广告列表

    /**
     * Banner广告弹层回调
     */
    class BannerAdCallback implements SeegBannerAdListener {
        /**
         * Holds the generated banner id from createBannerAd rather than the SDK unit id, so JS
         * events name the same id JS uses for show and hide.
         */
        private final String adUnitId;
        public BannerAdCallback(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onLoadSuccess(SeegBannerAd bannerAd) {
            String format = "zsJavaCallJS.onBannerAdLoadSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
            // Showing is gated on the pending list: a load started by createBannerAd or
            // hideBannerAd stays hidden, while one started by showBannerAd ends up shown here.
            if (bannerShowList.contains(adUnitId)) bannerAd.showAd();
        }

        @Override
        public void onLoadFail(SeegBannerAd bannerAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onBannerAdLoadFail('%s', %d, '%s');";
            // The SDK message is Base64-encoded in UTF-8 so quotes, backslashes or line breaks in
            // it cannot end the single-quoted JS literal; the page receives it still encoded.
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onShowSuccess(SeegBannerAd bannerAd) {

        }

        @Override
        public void onShowFail(SeegBannerAd bannerAd, int errCode, String msg) {

        }

        @Override
        public void onClose(SeegBannerAd bannerAd, boolean passive) {

        }

        @Override
        public void onClick(SeegBannerAd bannerAd) {

        }

        @Override
        public void onResize(SeegBannerAd bannerAd, int width, int height) {
            // The SDK's width and height are forwarded unchanged as numbers, so no quoting or
            // encoding is needed.
            String format = "zsJavaCallJS.onBannerAdResize('%s', %d, %d);";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    width,
                    height);
            callJS( js);
        }
    }

    /**
     * 插屏广告弹层回调
     */
    class InterstitialAdCallback implements SeegInterstitialAdListener {
        /**
         * Unlike banners, this holds the real ad unit id, which is also the interstitialAds key.
         */
        private final String adUnitId;

        public InterstitialAdCallback(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onLoadSuccess(SeegInterstitialAd interstitialAd) {
            String format = "zsJavaCallJS.onInterstitialAdLoadSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
        }

        @Override
        public void onLoadFail(SeegInterstitialAd interstitialAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onInterstitialAdLoadFail('%s', %d, '%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onShowSuccess(SeegInterstitialAd interstitialAd) {
            String format = "zsJavaCallJS.onInterstitialAdShowSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
        }

        @Override
        public void onShowFail(SeegInterstitialAd interstitialAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onInterstitialAdShowFail('%s', %d, '%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onClose(SeegInterstitialAd interstitialAd, boolean passive) {
            // %b writes passive as true or false; the eCPM is divided by 100 before %d formats it,
            // so with integer division an eCPM of 1234 is written as 12.
            String format = "zsJavaCallJS.onInterstitialAdClose('%s', %b, %d);";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    passive,
                    interstitialAd.getECpm() / 100);
            callJS( js);
        }

        @Override
        public void onClick(SeegInterstitialAd interstitialAd) {

        }
    }

    /**
     * 激励视频广告弹层回调
     */
    class RewardedVideoAdCallback implements SeegRewardedVideoAdListener {
        /**
         * Holds the ad unit id, matching the rewardedVideoAds key that JS passes to load and show.
         */
        private final String adUnitId;

        public RewardedVideoAdCallback(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onLoadSuccess(SeegRewardedVideoAd rewardedVideoAd) {
            String format = "zsJavaCallJS.onRewardedVideoAdLoadSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
        }

        @Override
        public void onLoadFail(SeegRewardedVideoAd rewardedVideoAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onRewardedVideoAdLoadFail('%s', %d, '%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onShowSuccess(SeegRewardedVideoAd rewardedVideoAd) {
            String format = "zsJavaCallJS.onRewardedVideoAdShowSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
        }

        @Override
        public void onShowFail(SeegRewardedVideoAd rewardedVideoAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onRewardedVideoAdShowFail('%s', %d, '%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onClose(SeegRewardedVideoAd rewardedVideoAd, boolean passive) {
            // As with interstitials, the eCPM is divided by 100 and written with %d, so 250
            // becomes 2.
            String format = "zsJavaCallJS.onRewardedVideoAdClose('%s', %b, %d);";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    passive,
                    rewardedVideoAd.getECpm() / 100);
            callJS( js);
        }

        @Override
        public void onClick(SeegRewardedVideoAd seegRewardedVideoAd) {

        }
    }

    /**
     * 原生模板广告弹层回调
     */
    class CustomAdCallback implements SeegCustomAdListener {
        /**
         * Holds the generated id from createCustomAd, the same id JS passes to showCustomAd and
         * hideCustomAd.
         */
        private final String adUnitId;

        public CustomAdCallback(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public void onLoadSuccess(SeegCustomAd seegCustomAd) {
            String format = "zsJavaCallJS.onCustomAdLoadSuccess('%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId);
            callJS( js);
            // Same gating as banners: only a load triggered while the id is in customShowList ends
            // in showAd.
            if (customShowList.contains(adUnitId)) seegCustomAd.showAd();
        }

        @Override
        public void onLoadFail(SeegCustomAd seegCustomAd, int errCode, String msg) {
            String format = "zsJavaCallJS.onCustomAdLoadFail('%s', %d, '%s');";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    errCode,
                    Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
            callJS( js);
        }

        @Override
        public void onShowSuccess(SeegCustomAd seegCustomAd) {

        }

        @Override
        public void onShowFail(SeegCustomAd seegCustomAd, int errCode, String msg) {

        }

        @Override
        public void onClose(SeegCustomAd seegCustomAd, boolean passive) {

        }

        @Override
        public void onClick(SeegCustomAd seegCustomAd) {

        }

        @Override
        public void onResize(SeegCustomAd seegCustomAd, int width, int height) {
            String format = "zsJavaCallJS.onCustomAdResize('%s', %d, %d);";
            String js = String.format(Locale.getDefault(), format,
                    adUnitId,
                    width,
                    height);
            callJS( js);
        }
    }

    /**
     * 设置用户已同意《隐私政策》
     */
    public void setPrivacyPolicyGranted() {
        // The flag is set on the UI thread; the result event fires here only if JS has already
        // asked, otherwise setPrivacyPolicyRequested fires it later.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                privacyPolicyGranted = true;
                if (privacyPolicyRequested)
                    callJS("zsJavaCallJS.onPrivacyPolicyResult()");
            }
        });
    }

    /**
     * 获取设备信息
     * @return { brand, model, screenWidth, screenHeight, windowWidth, windowHeight,
     *          statusBarHeight, language, platform, version, system, appName,
     *          SDKVersion, bluetoothEnabled, locationEnabled, wifiEnabled, versionCode,
     *          packageName }
     */

    public String getDeviceInfo() {
        // A null or empty cache triggers a fresh build; once built, the same snapshot is returned,
        // so Bluetooth, location and Wi-Fi states reflect the first call.
        if (deviceInfoCache == null || deviceInfoCache.isEmpty()) {
            JSONObject json = new JSONObject();
            try {
                json.put("brand", android.os.Build.BRAND);// 设备品牌
                json.put("model", android.os.Build.MODEL);// 设备型号
                Resources resources = activity.getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics realMetrics = new DisplayMetrics();
                // Real metrics cover the whole display, while the resources' metrics describe the
                // app's window, so the window pair can be smaller than the screen pair.
                windowManager.getDefaultDisplay().getRealMetrics(realMetrics);
                json.put("screenWidth", realMetrics.widthPixels);// 屏幕宽度，单位px
                json.put("screenHeight", realMetrics.heightPixels);// 屏幕高度，单位px
                json.put("windowWidth", displayMetrics.widthPixels);// 窗口宽度，单位px
                json.put("windowHeight", displayMetrics.heightPixels);// 窗口高度，单位px
                // The status bar height comes from the platform's dimen resource, found by name at
                // runtime.
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                json.put("statusBarHeight", resources.getDimensionPixelSize(resourceId));// 状态栏的高度， 单位px
                json.put("language", Locale.getDefault().getLanguage());// 应用设置的语言
                // 应用信息
                PackageManager packageManager = activity.getPackageManager();
                ApplicationInfo applicationInfo = activity.getApplicationInfo();
                json.put("appName", packageManager.getApplicationLabel(applicationInfo).toString());// 应用名称
                json.put("packageName", applicationInfo.packageName);// 包名
                PackageInfo packageInfo;
                // These defaults are sent if the package lookup below fails, giving an empty
                // version and a versionCode of 0.
                String versionName = "";
                int versionCode = 0;
                try {
                    packageInfo = activity.getPackageManager().getPackageInfo(applicationInfo.packageName, 0);
                    versionName = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.e(e.toString());
                }
                json.put("version", versionName);// 用户应用版本号
                json.put("versionCode", versionCode);// 用户应用版本号
                json.put("system", android.os.Build.VERSION.RELEASE);// 操作系统版本
                json.put("platform", "android");// 客户端平台
                // SDKVersion is a fixed 1 written by this method, not read from the device.
                json.put("SDKVersion", 1); // JSSDK版本
                // 网路信息
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // getDefaultAdapter returns null on devices without Bluetooth, which is reported
                // as false.
                json.put("bluetoothEnabled", bluetoothAdapter != null &&
                        bluetoothAdapter.isEnabled());// 蓝牙是否已开启
                LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean networkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Location counts as enabled when either the GPS or the network provider is on.
                json.put("locationEnabled", gpsProviderEnabled || networkProviderEnabled);// 定位是否已开启
                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A device without Wi-Fi has no network record for it, which is reported as false.
                NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                json.put("wifiEnabled", wifiInfo != null && wifiInfo.isConnected());// Wi-Fi 是否已连接
            } catch (JSONException e) {
                // JSONObject.put rejects values such as non-finite numbers; any such failure is
                // rethrown unchecked, and the cache stays unset.
                throw new RuntimeException(e);
            }
            // The JSON is Base64-encoded in UTF-8 so JS receives one ASCII string; only a build
            // that finishes reaches this line and fills the cache.
            deviceInfoCache = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        }
        return deviceInfoCache;
    }

    /**
     * 设置是否请求了获取用户是否同意《隐私政策》
     */
    public void setPrivacyPolicyRequested() {
        // Runs on the caller's thread and fires onPrivacyPolicyResult at once if consent was
        // already granted.
        privacyPolicyRequested = true;
        if (privacyPolicyGranted)
            callJS("zsJavaCallJS.onPrivacyPolicyResult()");
    }

    /**
     * 保持页面常亮
     */
    public void keepScreenOn() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag stays on the window; nothing in this class clears it again.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    /**
     * 创建插屏广告对象
     * @param adUnitId 广告单元 id
     * @return Boolean
     */
    public boolean createInterstitialAd(String adUnitId) {
        // 创建广告对象
        SeegAdSlot slot = new SeegAdSlot.Builder()
                .setAdUnitId(adUnitId)
                .build();
        // The callback keeps the unit id so its events name the same key JS uses for load and
        // show.
        InterstitialAdCallback callback = new InterstitialAdCallback(adUnitId);
        SeegInterstitialAd interstitialAd = SeegSdk.createInterstitialAd(activity, slot, callback);
        // 保存广告对象
        if (interstitialAd == null) return false;
        interstitialAds.put(adUnitId, interstitialAd);
        return true;
    }

    /**
     * 获取剪贴板数据
     */
    public void getClipboardData() {
        // The result is not returned; it reaches JS later through onClipboardDataResult after the
        // clipboard is read on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String clipboardData = "";
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // A missing or empty clip leaves the empty string; an item with no text becomes
                // the text null through String.valueOf.
                if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0)
                    clipboardData = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                // 转义后嵌入 JS 字符串字面量
                clipboardData = clipboardData.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                // Backslashes are doubled before quotes and line breaks are escaped, so the
                // backslashes added for them are not doubled again; for example a'b becomes a\'b
                // inside the literal.
                String format = "zsJavaCallJS.onClipboardDataResult('%s');";
                String js = String.format(Locale.getDefault(), format,
                        clipboardData);
                callJS( js);
            }
        });
    }

    /**
     * 获取隐私政策公司名称
     * @return String
     */
    public String getPrivacyCompanyName() {
        try {
            // getIdentifier returns 0 when the app defines no privacy_company_name string,
            // getString then throws, and the empty catch turns that into an empty result.
            int resId = activity.getResources().getIdentifier("privacy_company_name", "string",
                    activity.getApplicationInfo().packageName);
            return activity.getResources().getString(resId);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 加载插屏广告
     * @param adUnitId 广告单元 id
     */
    public void loadInterstitialAd(final String adUnitId) {
        // Only ads registered by createInterstitialAd are found; an unknown id is logged and
        // ignored, with no JS event.
        final SeegInterstitialAd interstitialAd = (SeegInterstitialAd) interstitialAds.get(adUnitId);
        if (interstitialAd == null) {
            Logger.d("加载插屏广告失败，没有找到该广告信息， adUnitId=" + adUnitId);
            return;
        }
        // The load runs on the UI thread, and its outcome reaches JS through
        // InterstitialAdCallback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() { interstitialAd.loadAd(); }
        });
    }

    /**
     * 加载激励视频广告
     * @param adUnitId 广告单元 id
     */
    public void loadRewardedVideoAd(final String adUnitId) {
        // An unknown unit id is logged and ignored; a found ad is loaded on the UI thread and
        // reports through RewardedVideoAdCallback.
        final SeegRewardedVideoAd rewardedVideoAd = (SeegRewardedVideoAd) rewardedVideoAds.get(adUnitId);
        if (rewardedVideoAd == null) {
            Logger.d("加载激励广告失败，没有找到该广告信息， adUnitId=" + adUnitId);
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd.loadAd();
            }
        });
    }

    /**
     * 设置剪贴板数据
     * @param data 剪贴板数据
     */
    public void setClipboardData(String data) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "data" is the clip label; the page's text becomes the new primary clip,
                // replacing the previous one.
                ClipData clip = ClipData.newPlainText("data", data);
                clipboard.setPrimaryClip(clip);
            }
        });
    }

    /**
     * 展示Banner广告
     * @param adUnitId 广告单元 id
     */
    public void showBannerAd(final String adUnitId) {
        // adUnitId here is the id returned by createBannerAd; unknown ids are ignored without
        // logging.
        final SeegBannerAd bannerAd = (SeegBannerAd) bannerAds.get(adUnitId);
        if (bannerAd == null) return;
        // The id is listed once however often it is shown, so one hide unlists it.
        if (!bannerShowList.contains(adUnitId)) bannerShowList.add(adUnitId);
        // Showing is done by reloading: when the load succeeds, onLoadSuccess finds the listed id
        // and calls showAd.
        bannerAd.loadAd();
    }

    /**
     * 获取渠道
     * @return 渠道名称
     */
    public String getChannel() {
        // Returns null if configure received a map without a channel entry.
        return channel;
    }

    /**
     * 隐藏 banner 广告
     * @param adUnitId 广告单元 id
     */
    public void hideBannerAd(final String adUnitId) {
        final SeegBannerAd bannerAd = (SeegBannerAd) bannerAds.get(adUnitId);
        if (bannerAd == null) return;
        // Unlisting first means the reload below ends in a loaded but hidden banner, ready for the
        // next show.
        bannerShowList.remove(adUnitId);
        bannerAd.hideAd();
        bannerAd.loadAd();
    }

    /**
     * 隐藏模版广告
     * @param adUnitId 广告单元 id
     */
    public void hideCustomAd(final String adUnitId) {
        final SeegCustomAd customAd = (SeegCustomAd) customAds.get(adUnitId);
        if (customAd == null) return;
        customShowList.remove(adUnitId);
        customAd.hideAd();
        // Same order as hideBannerAd: unlist, hide, then reload so a hidden template ad is ready
        // for the next show.
        customAd.loadAd();
    }

    /**
     * 通知监听者调用 JS 代码
     * @param js 要执行的 JS 代码
     */
    public void callJS(String js) {
        SeegBridgeListener listener;
        // Each listener receives the identical script in registration order; how the script is run
        // is up to the listener.
        for (Object o : bridgeListeners) {
            listener = (SeegBridgeListener) o;
            listener.onCall(js);
        }
    }

    /**
     * 追踪事件
     *
     * @param eventName 事件名称
     * @param eventArgs 事件参数
     */
    public void trackEvent(String eventName, String eventArgs) {
        // An empty argument string sends the event with a null map instead of parsing.
        if (eventArgs.isEmpty()) {
            SeegSdk.onEvent(activity, eventName, null);
        } else {
            JSONObject json;
            try {
                json = new JSONObject(eventArgs);
            } catch (JSONException e) {
                // Malformed JSON drops the event without logging.
                return;
            }
            Map argsMap = new HashMap();
            String key;
            // Only top-level keys are copied, so nested objects and arrays stay JSONObject or
            // JSONArray values; '{"level":3}' gives a map from level to the Integer 3.
            Iterator<String> iterator = json.keys();
            while(iterator.hasNext())
            {
                key = iterator.next();
                try {
                    argsMap.put(key, json.get(key));
                } catch (JSONException e) {
                    // get cannot miss here because every key comes from the object's own key set.
                    throw new RuntimeException(e);
                }
            }
            SeegSdk.onEvent(activity, eventName, argsMap);
        }

    }

    /**
     * 创建 Banner 广告弹层
     * @param adUnitId 广告单元 id
     * @param intervals 广告间隔
     * @param left 广告左边距离 单位px
     * @param top 广告顶部距离 单位px
     * @param width 广告宽度 单位px
     * @param height 广告高度 单位px
     * @return 弹层 id
     */
    public String createBannerAd(String adUnitId, int intervals, int left, int top, int width, int height) {
        // 创建弹层
        final String bannerId = UUID.randomUUID().toString().replace("-", "");
        // 创建广告位对象
        SeegAdSlot slot = new SeegAdSlot.Builder()
                .setAdUnitId(adUnitId)
                .setIntervals(intervals)
                .setLeft(left)
                .setTop(top)
                .setWidth(width)
                .setHeight(height)
                .build();
        // 创建 banner 广告
        final SeegBannerAd bannerAd = SeegSdk.createBannerAd(activity, slot, new BannerAdCallback(bannerId));
        // The returned id is a 32-character hex string from a random UUID with its dashes removed;
        // an empty string means the SDK created no ad and nothing is stored.
        if (bannerAd == null) return "";
        // 保存广告对象
        bannerAds.put(bannerId, bannerAd);
        // The first load starts at once; it stays hidden unless showBannerAd lists the id before
        // the load succeeds.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() { bannerAd.loadAd(); }
        });
        return bannerId;
    }

    /**
     * 添加桥接监听者
     * @param listener 监听者
     */
    public void addBridgeListener(SeegBridgeListener listener) {
        // Duplicates are not checked, so a listener added twice receives each script twice.
        bridgeListeners.add(listener);
    }

    /**
     * 创建模版广告
     * @param adUnitId 广告单元 id
     * @param left 广告左边距离 单位px
     * @param top 广告顶部距离 单位px
     * @param width 广告宽度 单位px
     * @param height 广告高度 单位px
     * @return 模版 id
     */
    public String createCustomAd(String adUnitId, int left, int top, int width, int height) {
        // 创建弹层
        final String customId = UUID.randomUUID().toString().replace("-", "");
        // 创建广告位对象
        SeegAdSlot slot = new SeegAdSlot.Builder()
                .setAdUnitId(adUnitId)
                .setLeft(left)
                .setTop(top)
                .setWidth(width)
                .setHeight(height)
                .build();
        // 创建模版广告
        final SeegCustomAd customAd = SeegSdk.createCustomAd(activity, slot, new CustomAdCallback(customId));
        // An empty string means no template ad was created; otherwise the 32-character hex id
        // becomes the customAds key.
        if (customAd == null) return "";
        // 保存广告对象
        customAds.put(customId, customAd);
        // Like banners, this first load stays hidden unless showCustomAd lists the id before it
        // succeeds.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() { customAd.loadAd(); }
        });
        return customId;
    }

    /**
     * 创建激励视频广告对象
     * @param adUnitId 广告单元 id
     * @param userId 用户 id
     * @return  Boolean
     */
    public boolean createRewardedVideoAd(String adUnitId, String userId) {
        // 创建广告对象
        SeegAdSlot slot = new SeegAdSlot.Builder()
                .setAdUnitId(adUnitId)
                .setUserId(userId)
                .build();
        // The userId goes only into the slot; the map key and the callback use the unit id alone.
        RewardedVideoAdCallback callback = new RewardedVideoAdCallback(adUnitId);
        SeegRewardedVideoAd rewardedVideoAd = SeegSdk.createRewardedVideoAd(activity, slot, callback);
        // 保存广告对象
        if (rewardedVideoAd == null) return false;
        rewardedVideoAds.put(adUnitId, rewardedVideoAd);
        return true;
    }

    /**
     * 配置SDK
     * @param info 平台信息
     */
    public void configure(HashMap info) {
        // Only the channel entry is read; a missing key sets channel to null.
        channel = (String) info.get("channel");
    }

    /**
     * 执行登录功能
     * @param callbackId 异步回调ID
     * @param type 登录方式
     */
    public void login(int callbackId, String type) {
        // SDK login starts on the UI thread, and the outcome comes back later through
        // onLoginResult.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SeegSdk.login(type, activity, new SeegLoginListener() {
                    @Override
                    public void loginResult(int errCode, HashMap result) {
                        JSONObject json = new JSONObject();
                        // Each entry of the SDK result map becomes one top-level JSON field.
                        for (Object o : result.entrySet()) {
                            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) o;
                            try {
                                json.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                        // callbackId is echoed unchanged so JS can match this result to its
                        // pending request; the JSON is Base64-encoded like the other payloads.
                        String format = "zsJavaCallJS.onLoginResult(%d, %d, '%s');";
                        String js = String.format(Locale.getDefault(), format,
                                callbackId,
                                errCode,
                                Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                                        Base64.NO_WRAP));
                        callJS( js);
                    }
                });
            }
        });
    }

    /**
     * 移除桥接监听者
     * @param listener 监听者
     */
    public void removeBridgeListener(SeegBridgeListener listener) {
        // Removes one occurrence only, so a listener added twice needs two removals.
        bridgeListeners.remove(listener);
    }

    /**
     * 设置宿主 Activity
     * @param activity 宿主 Activity
     */
    public void setActivity(Activity activity) {
        // All later methods use this activity, so replacing it redirects UI work, service lookups
        // and new SDK calls to the new one.
        this.activity = activity;
    }

    /**
     * 显示Toast
     * @param message 提示信息
     * @param long_duration 是否显示长时间提示信息
     */
    public void showToast(final String message, final boolean long_duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread; long_duration selects LENGTH_LONG, otherwise
                // LENGTH_SHORT.
                Toast.makeText(activity, message, long_duration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 振动
     * @param milliseconds 振动时长（单位:ms）
     */
    public void vibrate(int milliseconds) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // Runs on the caller's thread; the int duration is widened to the long that vibrate takes.
        vibrator.vibrate(milliseconds);
    }

    /**
     * 展示模版广告
     * @param adUnitId 广告单元 id
     */
    public void showCustomAd(final String adUnitId) {
        // adUnitId here is the generated id from createCustomAd; unknown ids are ignored without
        // logging.
        final SeegCustomAd customAd = (SeegCustomAd) customAds.get(adUnitId);
        if (customAd == null) return;
        // Show happens in CustomAdCallback.onLoadSuccess once the new load succeeds; the id is
        // listed once, as with banners.
        if (!customShowList.contains(adUnitId)) customShowList.add(adUnitId);
        customAd.loadAd();
    }

    /**
     * 展示插屏广告
     * @param adUnitId 广告单元 id
     */
    public void showInterstitialAd(final String adUnitId) {
        final SeegInterstitialAd interstitialAd = (SeegInterstitialAd) interstitialAds.get(adUnitId);
        if (interstitialAd == null) {
            Logger.d("展示插屏广告失败，没有找到该广告信息， adUnitId=" + adUnitId);
            return;
        }
        // Unlike banners and template ads, there is no reload or pending list here: showAd is
        // called on the stored object, and the outcome comes back through
        // onInterstitialAdShowSuccess or onInterstitialAdShowFail.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showAd();
            }
        });
    }

    /**
     * 展示激励视频广告
     * @param adUnitId 广告单元 id
     */
    public void showRewardedVideoAd(final String adUnitId) {
        final SeegRewardedVideoAd rewardedVideoAd = (SeegRewardedVideoAd) rewardedVideoAds.get(adUnitId);
        if (rewardedVideoAd == null) {
            Logger.d("展示激励广告失败，没有找到该广告信息， adUnitId=" + adUnitId);
            return;
        }
        // As with interstitials, showAd runs directly on the UI thread, and the show and close
        // results, including the scaled eCPM, come back through RewardedVideoAdCallback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedVideoAd.showAd();
            }
        });
    }
}
