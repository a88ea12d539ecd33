/*
 * Connects an app to a set of platform, analytics and ad SDKs, each loaded by class name through
 * reflection. init reads the channel from the manifest and a JSON asset, and fills descriptor maps
 * keyed by short SDK names. It then instantiates the platform and report SDKs. Ad SDKs are
 * instantiated only after privacy consent is given through showPrivacyPolicy. Ad creation looks up
 * a unit id in one of five per-type maps and builds the ad class recorded there. Login, exit,
 * events and activity callbacks are passed on to the instance lists that init fills.
 */
package seeg.core.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorlatix.sdk.SeegConfig;
import com.lorlatix.sdk.ad.BaseAd;
import com.lorlatix.sdk.ad.SeegAdSlot;
import com.lorlatix.sdk.ad.SeegBannerAd;
import com.lorlatix.sdk.ad.SeegCustomAd;
import com.lorlatix.sdk.ad.SeegInterstitialAd;
import com.lorlatix.sdk.ad.SeegRewardedVideoAd;
import com.lorlatix.sdk.ad.SeegSplashAd;
import com.lorlatix.sdk.listener.BaseAdListener;
import com.lorlatix.sdk.listener.SeegBannerAdListener;
import com.lorlatix.sdk.listener.SeegCustomAdListener;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegInterstitialAdListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.lorlatix.sdk.listener.SeegPrivacyPolicyListener;
import com.lorlatix.sdk.listener.SeegRewardedVideoAdListener;
import com.lorlatix.sdk.listener.SeegSplashAdListener;
import com.lorlatix.sdk.third.AdSdkInterface;
import com.lorlatix.sdk.third.ReportSdkInterface;
import com.lorlatix.sdk.third.ThirdSdkInterface;
import com.lorlatix.sdk.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import seeg.mimo.dialog.PrivacyPolicyDialog;
import seeg.mimo.model.AdUnitInfo;
import seeg.mimo.model.SdkInfo;
import seeg.mimo.storage.PreferenceStore;

/**
 * An enum with a single constant gives one instance per process, so every field below is state
 * shared by all callers of INSTANCE.
 */
public enum SeegManager {

    INSTANCE;

    /**
     * Set on the first init call and never reset, so any later init call is ignored, even one with
     * a different config.
     */
    private boolean initialized = false;
    private SeegConfig config = null;
    /**
     * Guards against overlapping logins. It is set in login and cleared either when no platform
     * matches or when the wrapped listener in loginWithSdk receives a result.
     */
    private boolean loginInProgress = false;
    /**
     * Platform SDK descriptors keyed by short name. They are filled in initSdkParams and turned
     * into instances in initThirdSdks. HashMap iteration order is unspecified, so instances are
     * not created in insertion order.
     */
    private final HashMap thirdSdkInfos = new HashMap();
    /**
     * Platform SDK instances that were created successfully. Login, exit, privacy and the
     * lifecycle callbacks all iterate this list.
     */
    private final ArrayList thirdSdks = new ArrayList();

    /**
     * Ad SDK descriptors. They are instantiated only in initAdSdks, which runs after privacy
     * consent, and the created instances are not kept.
     */
    private final HashMap adSdkInfos = new HashMap();
    private final HashMap reportSdkInfos = new HashMap();
    /**
     * Report SDK instances that were loaded. reportEvent and dispatchPrivacyAgree iterate this
     * list.
     */
    private final ArrayList reportSdks = new ArrayList();
    /**
     * Per-type ad unit maps keyed by adUnitId. getAdUnitMap maps adType 1 to 5 onto these five
     * maps. A later entry with the same id replaces the earlier one.
     */
    private final HashMap splashAdUnits = new HashMap();
    private final HashMap bannerAdUnits = new HashMap();
    private final HashMap interstitialAdUnits = new HashMap();
    private final HashMap rewardedVideoAdUnits = new HashMap();
    private final HashMap customAdUnits = new HashMap();


    /**
     * Joins the lines of the asset without separators. If the asset is missing, the log is written
     * and the builder stays empty, so the JSON parse in initSdkParams then fails.
     */
    private String readSdkParams(Context context) {
        AssetManager assetManager = context.getAssets();
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = assetManager.open("seeg_sdk_param.json");
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
        } catch (IOException e) {
            Logger.e("请添加seeg_sdk_param.json配置文件");
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Instantiates each platform descriptor and passes it only the channel read in init. A class
     * that cannot be found or created is logged at debug level and skipped, so apps can leave out
     * SDK modules they do not ship.
     */
    private void initThirdSdks() {
        for (Map.Entry entry : (Set<Map.Entry>) thirdSdkInfos.entrySet()) {
            String key = (String) entry.getKey();
            SdkInfo sdkInfo = (SdkInfo) entry.getValue();
            try {
                ThirdSdkInterface tsi = (ThirdSdkInterface) Class.forName(sdkInfo.getClassName()).newInstance();
                thirdSdks.add(tsi);
                HashMap<String, String> config = new HashMap<>();
                config.put("channel", this.config.getChannel());
                tsi.initSdk(config);
            } catch (Exception e) {
                Logger.d("未集成" + key + "SDK, pkgName=" + sdkInfo.getClassName());
            }
        }

    }

    /**
     * Hands the exit request to every platform SDK in list order, passing the same listener to
     * each.
     */
    public void dispatchAppExit(Activity activity, SeegExitListener listener) {
        Iterator iterator = this.thirdSdks.iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            ThirdSdkInterface tsi = (ThirdSdkInterface) iterator.next();
            tsi.appExit(activity, listener);
        }
    }

    /**
     * A slot with pfType above zero replaces any unit configured in JSON under the same id, using
     * the slot's union and the banner type. For example, pfType 1002 records the banner class of
     * that union. Other positive values record a null class, and createAd then returns null.
     */
    public SeegBannerAd createBannerAd(Activity activity, SeegAdSlot slot, SeegBannerAdListener listener) {
        if (slot.getPfType() > 0) {
            AdUnitInfo adUnitInfo = newAdInfo(slot.getPfType(), 2, slot.getAdUnitId());
            this.bannerAdUnits.put(slot.getAdUnitId(), adUnitInfo);
        }
        return (SeegBannerAd) createAd(activity, slot, listener, this.bannerAdUnits);
    }

    /**
     * Same override rule as createBannerAd, with adType 5 and the custom-ad map.
     */
    public SeegCustomAd createCustomAd(Activity activity, SeegAdSlot slot, SeegCustomAdListener listener) {
        if (slot.getPfType() > 0) {
            AdUnitInfo adUnitInfo = newAdInfo(slot.getPfType(), 5, slot.getAdUnitId());
            this.customAdUnits.put(slot.getAdUnitId(), adUnitInfo);
        }
        return (SeegCustomAd) createAd(activity, slot, listener, this.customAdUnits);
    }

    /**
     * Same override rule as createBannerAd, with adType 3 and the interstitial map.
     */
    public SeegInterstitialAd createInterstitialAd(Activity activity, SeegAdSlot slot, SeegInterstitialAdListener listener) {
        if (slot.getPfType() > 0) {
            AdUnitInfo adUnitInfo = newAdInfo(slot.getPfType(), 3, slot.getAdUnitId());
            this.interstitialAdUnits.put(slot.getAdUnitId(), adUnitInfo);
        }
        return (SeegInterstitialAd) createAd(activity, slot, listener, this.interstitialAdUnits);
    }

    /**
     * Same override rule as createBannerAd, with adType 4 and the rewarded-video map.
     */
    public SeegRewardedVideoAd createRewardedVideoAd(Activity activity, SeegAdSlot slot, SeegRewardedVideoAdListener listener) {
        if (slot.getPfType() > 0) {
            AdUnitInfo adUnitInfo = newAdInfo(slot.getPfType(), 4, slot.getAdUnitId());
            this.rewardedVideoAdUnits.put(slot.getAdUnitId(), adUnitInfo);
        }
        return (SeegRewardedVideoAd) createAd(activity, slot, listener, this.rewardedVideoAdUnits);
    }

    /**
     * Same override rule as createBannerAd, with adType 1 and the splash map.
     */
    public SeegSplashAd createSplashAd(Activity activity, SeegAdSlot slot, SeegSplashAdListener listener) {
        if (slot.getPfType() > 0) {
            AdUnitInfo adUnitInfo = newAdInfo(slot.getPfType(), 1, slot.getAdUnitId());
            this.splashAdUnits.put(slot.getAdUnitId(), adUnitInfo);
        }
        return (SeegSplashAd) createAd(activity, slot, listener, this.splashAdUnits);
    }

    /**
     * Wraps the caller's listener so the in-progress flag is cleared before the result is passed
     * on. Because of this, the caller can start a new login from inside its own callback.
     */
    private void loginWithSdk(ThirdSdkInterface tsi, Activity activity, final SeegLoginListener listener) {
        tsi.login(activity, new SeegLoginListener() {
            @Override
            public void loginResult(int code, HashMap result) {
                loginInProgress = false;
                listener.loginResult(code, result);
            }
        });
    }

    /**
     * Must run after config has its channel, because the td and um descriptors copy that channel
     * into their params. A missing or malformed asset, or a missing app object or ad array, ends
     * init with a RuntimeException.
     */
    private void initSdkParams(Context context) {
        String params = readSdkParams(context);
        JSONObject appObject;
        JSONArray adArray;
        try {
            JSONObject root = new JSONObject(params);
            appObject = root.getJSONObject("app");
            adArray = root.getJSONArray("ad");
        } catch (JSONException e) {
            Logger.e("SDK参数解析失败");
            throw new RuntimeException(e);
        }
        // The mi and vivo entries depend only on the key being present; the value is not read. The
        // mimo, td and um entries also require a non-empty string value.
        if (appObject.has("mi_app_id")) {
            SdkInfo sdkInfo = new SdkInfo(102, "mi", "com.zalvaza.sdk.mi.MiSdk", "小米联运SDK", false);
            this.thirdSdkInfos.put("mi", sdkInfo);
        } else {
            Logger.e("缺少小米参数");
        }
        if (appObject.has("mimo_app_id")) {
            String mimoAppId = null;
            try {
                mimoAppId = appObject.getString("mimo_app_id");
            } catch (JSONException e) {
                Logger.e("解析米盟参数错误" + e);
            }
            if (!TextUtils.isEmpty(mimoAppId)) {
                SdkInfo mimoSdkInfo = new SdkInfo(1002, "mimo", "com.zalvaza.sdk.mimo.MimoSdk", "米盟聚合SDK", true);
                mimoSdkInfo.putParam("appId", mimoAppId);
                this.adSdkInfos.put("mimo", mimoSdkInfo);
            }
        } else {
            Logger.e("缺少米盟参数");
        }
        if (appObject.has("vivo_app_id")) {
            SdkInfo sdkInfo = new SdkInfo(104, "vivo", "com.zalvaza.sdk.vivo.VIVOSdk", "维沃联运SDK", false);
            this.thirdSdkInfos.put("vivo", sdkInfo);
        } else {
            Logger.e("缺少VIVO参数");
        }
        String tdAppId = null;
        if (appObject.has("td_app_id")) {
            try {
                tdAppId = appObject.getString("td_app_id");
            } catch (JSONException e) {
                Logger.e("获取TD参数错误" + e);
            }
            if (!TextUtils.isEmpty(tdAppId)) {
                SdkInfo tdSdkInfo = new SdkInfo(10001, "td", "com.zalvaza.sdk.td.TDSdk", "TalkingDataSDK", false);
                tdSdkInfo.putParam("appId", tdAppId);
                tdSdkInfo.putParam("channel", this.config.getChannel());
                this.reportSdkInfos.put("td", tdSdkInfo);
            }
        } else {
            Logger.e("缺少TD参数");
        }

        String umAppKey = null;
        if (appObject.has("um_app_key")) {
            try {
                umAppKey = appObject.getString("um_app_key");
            } catch (JSONException e) {
                Logger.e("获取友盟参数错误" + e);
            }
            if (!TextUtils.isEmpty(umAppKey)) {
                SdkInfo umSdkInfo = new SdkInfo(10002, "um", "com.zalvaza.sdk.um.UMSdk", "友盟统计SDK", false);
                umSdkInfo.putParam("appKey", umAppKey);
                umSdkInfo.putParam("channel", this.config.getChannel());
                this.reportSdkInfos.put("um", umSdkInfo);
            }
        } else {
            Logger.e("缺少友盟参数");
        }
        // Each ad entry needs adType, adUnion and adUnitId. An entry missing any of these is
        // logged and skipped. An entry whose adType is outside 1 to 5 gets no map and is dropped.
        for (int i = 0; i < adArray.length(); i++) {
            try {
                JSONObject adObject = adArray.getJSONObject(i);
                int adType = adObject.getInt("adType");
                int adUnion = adObject.getInt("adUnion");
                String adUnitId = adObject.getString("adUnitId");
                AdUnitInfo adUnitInfo = newAdInfo(adUnion, adType, adUnitId);
                HashMap adUnits = getAdUnitMap(adType);
                if (adUnits != null) {
                    adUnits.put(adUnitId, adUnitInfo);
                }
            } catch (JSONException e) {
                Logger.e("获取广告参数错误" + e.toString());
            }
        }
        // The Bridge descriptor is added whatever the asset contains, so initThirdSdks always
        // tries to load it.
        SdkInfo bridgeSdkInfo = new SdkInfo(4, "Bridge", "com.zalvaza.sdk.bridge.BridgeSdk", "北辰桥接SDK", false);
        this.thirdSdkInfos.put("Bridge", bridgeSdkInfo);
    }

    /**
     * Returns null in two cases: the unit id is not in the given map, or the recorded class cannot
     * be loaded or initialised, which includes a null class name. A failure inside initAd also
     * discards the half-built ad.
     */
    private BaseAd createAd(Activity activity, SeegAdSlot slot, BaseAdListener listener, HashMap adUnits) {
        String adUnitId = slot.getAdUnitId();
        AdUnitInfo adUnitInfo = (AdUnitInfo) adUnits.get(adUnitId);
        if (adUnitInfo == null) {
            Logger.d("没有查到广告位信息，adUnitId=" + adUnitId);
            return null;
        }
        BaseAd ad = null;
        try {
            ad = (BaseAd) Class.forName(adUnitInfo.getClassName()).newInstance();
            ad.initAd(activity, slot, listener);
        } catch (Exception e) {
            Logger.d("获取" + adUnitInfo.getAdUnion() + "SDK错误, pkgName=" + adUnitInfo.getClassName() + ", error=" + e.toString());
            ad = null;
        }
        return ad;
    }

    // Only the Mimo union (1002) has ad implementations; other unions get no class name.
    private AdUnitInfo newAdInfo(int adUnion, int adType, String adUnitId) {
        String className = null;
        if (1002 == adUnion) {
            if (1 == adType) {
                className = "com.zalvaza.sdk.mimo.MimoSplashAd";
            } else if (2 == adType) {
                className = "com.zalvaza.sdk.mimo.MimoBannerAd";
            } else if (3 == adType) {
                className = "com.zalvaza.sdk.mimo.MimoInterstitialAd";
            } else if (4 == adType) {
                className = "com.zalvaza.sdk.mimo.MimoRewardedVideoAd";
            } else if (5 == adType) {
                className = "com.zalvaza.sdk.mimo.MimoCustomAd";
            }

        }
        // The unit is recorded even when className is null, so createAd finds it but returns null
        // when it tries to load the class.
        return new AdUnitInfo(adUnitId, adType, adUnion, className);
    }

    // adType: 1 splash, 2 banner, 3 interstitial, 4 rewarded video, 5 custom
    private HashMap getAdUnitMap(int adType) {
        HashMap adUnits = null;
        if (1 == adType) {
            adUnits = this.splashAdUnits;
        } else if (2 == adType) {
            adUnits = this.bannerAdUnits;
        } else if (3 == adType) {
            adUnits = this.interstitialAdUnits;
        } else if (4 == adType) {
            adUnits = this.rewardedVideoAdUnits;
        } else if (5 == adType) {
            adUnits = this.customAdUnits;
        }
        // Returns null for any other adType, which callers treat as an unknown type.
        return adUnits;
    }

    /**
     * Called from dispatchPrivacyAgree on each consent dispatch. It passes each descriptor's
     * params and the config's debug flag to the SDK's initSdk. Classes that fail to load are
     * logged and skipped.
     */
    private void initAdSdks(Activity activity) {
        for (Map.Entry entry : (Set<Map.Entry>) this.adSdkInfos.entrySet()) {
            String key = (String) entry.getKey();
            SdkInfo sdkInfo = (SdkInfo) entry.getValue();
            try {
                ((AdSdkInterface) Class.forName(sdkInfo.getClassName()).newInstance()).initSdk(activity, sdkInfo.getParams(), this.config.isDebug());
            } catch (Exception e) {
                Logger.d("未集成" + key + "SDK, pkgName=" + sdkInfo.getClassName());
            }
        }
    }

    /**
     * The order matters: config is stored and its channel set before initSdkParams reads the
     * channel. Platform SDKs are created before report SDKs. Lifecycle callbacks are registered
     * first, but they read the live thirdSdks list, so SDKs added later still receive events.
     */
    public void init(Application application, SeegConfig config) {
        if (initialized) {
            return;
        }
        initialized = true;
        Logger.setLoggerLevel(config.getLoggerLevel());
        registerLifecycleCallbacks(application);
        this.config = config;
        try {
            PackageManager packageManager = application.getPackageManager();
            String packageName = application.getPackageName();
            // Without GET_META_DATA, metaData is null and the channel stays null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            String channel = null;
            Bundle metaData = applicationInfo.metaData;
            if (metaData != null)
                channel = metaData.getString("ZS_APP_CHANNEL");
            if (channel != null)
                channel = channel.replaceFirst("zs_", "");
            Logger.d("读取配置渠道， channel=" + channel);
            this.config.setChannel(channel);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.d("读取配置渠道错误，error=" + e.getMessage());
            e.printStackTrace();
        }
        initSdkParams(application);
        initThirdSdks();
        initReportSdks(application);
    }

    /**
     * Picks the first platform SDK whose getPf value equals the platform string exactly. A second
     * call while one login is pending gets code -1002. An unmatched platform gets code -2 and
     * clears the flag at once.
     */
    public void login(String platform, Activity activity, SeegLoginListener listener) {
        if (!this.loginInProgress) {
            this.loginInProgress = true;
            ThirdSdkInterface tsi = null;
            for (int j = 0; j < this.thirdSdks.size(); j++) {
                ThirdSdkInterface candidate = (ThirdSdkInterface) this.thirdSdks.get(j);
                if (candidate.getPf().equals(platform)) {
                    tsi = candidate;
                    break;
                }
            }
            if (tsi == null) {
                this.loginInProgress = false;
                HashMap params = new HashMap();
                params.put("errCode", "-1");
                params.put("errMsg", "未集成该平台");
                listener.loginResult(-2, params);
            } else {
                loginWithSdk(tsi, activity, listener);
            }
        } else {
            HashMap params = new HashMap();
            params.put("errCode", "-1");
            params.put("errMsg", "正在登录");
            listener.loginResult(-1002, params);
        }
    }

    /**
     * Sends the event to every loaded report SDK in list order. Before init, the list is empty and
     * the event is dropped.
     */
    public void reportEvent(Context context, String eventName, Map eventParams) {
        Iterator iterator = reportSdks.iterator();
        while (true) {
            if (!iterator.hasNext())
                return;
            ReportSdkInterface rsi = (ReportSdkInterface) iterator.next();
            rsi.onEvent(context, eventName, eventParams);
        }
    }

    /**
     * Notifies all platform SDKs, then all report SDKs, and only after both starts the ad SDKs.
     * agreedNow is true when the user has just accepted the dialog, and false when consent was
     * already stored.
     */
    private void dispatchPrivacyAgree(Activity activity, boolean agreedNow) {
        Iterator iterator = this.thirdSdks.iterator();
        while (true) {
            Iterator reportIterator;
            if (!iterator.hasNext()) {
                reportIterator = this.reportSdks.iterator();
            } else {
                ThirdSdkInterface tsi = (ThirdSdkInterface) iterator.next();
                tsi.privacyAgree(activity, agreedNow);
                continue;
            }
            while (true) {
                if (!reportIterator.hasNext()) {
                    initAdSdks(activity);
                    return;
                }
                ReportSdkInterface rsi = (ReportSdkInterface) reportIterator.next();
                rsi.privacyAgree(activity, agreedNow);
            }
        }
    }

    /**
     * Only the created, paused and resumed events are forwarded to the platform SDKs. The other
     * callbacks do nothing.
     */
    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
                Iterator iterator = thirdSdks.iterator();
                while (true) {
                    if (!iterator.hasNext())
                        return;
                    ThirdSdkInterface tsi = (ThirdSdkInterface) iterator.next();
                    tsi.onActivityCreated(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Iterator iterator = thirdSdks.iterator();
                while (true) {
                    if (!iterator.hasNext())
                        return;
                    ThirdSdkInterface tsi = (ThirdSdkInterface) iterator.next();
                    tsi.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Iterator iterator = thirdSdks.iterator();
                while (true) {
                    if (!iterator.hasNext())
                        return;
                    ThirdSdkInterface tsi = (ThirdSdkInterface) iterator.next();
                    tsi.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    /**
     * A stored acceptance skips the dialog and dispatches consent with agreedNow false. Only
     * acceptance is persisted, so after a refusal the dialog appears again on the next call.
     */
    public void showPrivacyPolicy(final Activity activity, String title, String content, final SeegPrivacyPolicyListener listener) {
        boolean agreed = (Boolean) PreferenceStore.getInstance(activity).get("zs_policy_agree", Boolean.FALSE);
        if (agreed) {
            dispatchPrivacyAgree(activity, false);
            listener.onAgree();
        } else {
            new PrivacyPolicyDialog(activity, title, content, new SeegPrivacyPolicyListener() {
                @Override
                public void onAgree() {
                    // The flag is saved before dispatching, so a later call takes the
                    // already-agreed branch even if an SDK throws during dispatch.
                    PreferenceStore.getInstance(activity).put("zs_policy_agree", Boolean.TRUE);
                    dispatchPrivacyAgree(activity, true);
                    listener.onAgree();
                }

                @Override
                public void onDisagree() {
                    listener.onDisagree();
                }
            }).show();
        }
    }

    /**
     * Report SDKs receive their descriptor params, including the channel. A class that cannot be
     * found or created is not added to reportSdks, so reportEvent never reaches it.
     */
    private void initReportSdks(Context context) {
        for (Map.Entry entry : (Set<Map.Entry>) this.reportSdkInfos.entrySet()) {
            String key = (String) entry.getKey();
            SdkInfo sdkInfo = (SdkInfo) entry.getValue();
            try {
                ReportSdkInterface reportSdkInterface = ((ReportSdkInterface) Class.forName(sdkInfo.getClassName()).newInstance());
                reportSdks.add(reportSdkInterface);
                reportSdkInterface.initSdk(context, sdkInfo.getParams());
            } catch (Exception e) {
                Logger.d("未集成" + key + "SDK, pkgName=" + sdkInfo.getClassName());
            }
        }
    }


}
