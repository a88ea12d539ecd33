/*
 * Coordinates one shared controller that logs the player in, loads ad settings and decides which
 * ad slot plays when. initialize must run first: it stores the activity and main-thread handler,
 * then ConfigLoader's callbacks build the ad managers, register lifecycle callbacks and start the
 * SDK login when an open id is stored. trigger and runAction look up slots grouped by title and
 * hand each to a manager by index (2 banner, 3 interstitial, 4 rewarded video, 5 custom). A slot's
 * tags queue further keys, played either as an ad reports done or after a countdown. A
 * once-a-second tick, unless app mode is 2, drives the idle ad, network rechecks, the managers'
 * ticks and that countdown.
 */
package seeg.mimo.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.MotionEvent;

import com.other.hmov.bean.AdSlot;
import com.lorlatix.sdk.SeegSdk;
import com.lorlatix.sdk.listener.SeegExitListener;
import com.lorlatix.sdk.listener.SeegLoginListener;
import com.zalvaza.privacy.ZSPrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.HashMap;

import seeg.mimo.ads.BannerAd;
import seeg.mimo.ads.CustomAdManager;
import seeg.mimo.ads.InterstitialAdManager;
import seeg.mimo.ads.RewardedVideoAdManager;
import seeg.mimo.ads2.AdStateManager;
import seeg.mimo.config.ConfigCallback;
import seeg.mimo.config.ConfigLoader;
import seeg.mimo.settings.AdConfig;

public class SdkController {
    /**
     * Created eagerly; its fields stay null until initialize runs, and the ad managers stay null
     * until the config has loaded.
     */
    public static SdkController instance = new SdkController();

    /**
     * Each implementation here calls runNextPending, so a manager that reports done pulls the next
     * queued tag key.
     */
    public interface Callback { //次级别广告位完成后的回调
        public void onDone();
    }

    private Activity activity;  //保存上下文,后续的广告和登陆都依赖上下文对象
    private Handler handler;        //用于切换到主线程

    private BannerAd bannerAd;
    private InterstitialAdManager interstitialAd;
    private CustomAdManager customAd;
    private RewardedVideoAdManager rewardedVideoAd;
    private ConfigLoader loginFlow;  //登陆流程

    private final ArrayList pendingList = new ArrayList();

    public int cooldown = 0;
    /**
     * Slot lists keyed by title, built once by groupSlots on first use and not rebuilt afterwards.
     */
    private HashMap actionsByKey = null;

    /**
     * -1 means disarmed; trigger sets it from a slot's limit and tickCountdown runs the next
     * queued key when it reaches 0.
     */
    private int countdown = -1;                   //用于设置次级广告的时间间隔
    private final ArrayList pendingActions = new ArrayList();        //多个次级广告位的队列
    private long pausedAt = -1;                    //进入后台的时间
    private long idleSeconds = 0;                  //从触摸到激活广告时间

    private int networkRetry = 0;                 //倒计时结束后检查网络

    /**
     * Online, it rearms a 30-tick recheck; offline, it shows a dialog that back cannot dismiss,
     * whose only button runs this check again, so the dialog returns until a network is found.
     */
    private void checkNetworkOrAlert() {
        if (AdStateManager.instance.isNetworkAvailable(activity)) { //与网络连接
            networkRetry = 30; //重新开始计时
        } else {//网络断开
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("登录异常");
            builder.setMessage("没有网络，请检查网络设置");
            builder.setCancelable(false);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    checkNetworkOrAlert();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Plays only the first slot listed under key, and its done callback continues the queue.
     * Unlike trigger it changes neither the queue nor the countdown and resets no manager.
     */
    private void runAction(String key) {
        groupSlots();
        ArrayList candidates = (ArrayList) actionsByKey.get(key);
        if (candidates == null || candidates.isEmpty()) return;

        AdSlot config = (AdSlot) candidates.get(0);
        Callback resolve = new Callback() {
            @Override//次级广告位
            public void onDone() {
                runNextPending();
            }
        };
        if (config.index == 2) {
            bannerAd.handleConfig(config, resolve);
        } else if (config.index == 3) {
            interstitialAd.handleConfig(config, resolve);
        } else if (config.index == 4) {
            rewardedVideoAd.handleConfig(config, resolve);
        } else if (config.index == 5) {
            customAd.handleConfig(config, resolve);
        }
    }

    /**
     * Removes keys from the front, so tags play in listed order; runAction's callback calls back
     * here, chaining them one per finished ad.
     */
    private void runNextPending() {
        if (pendingActions.isEmpty()) return;
        String key = (String) pendingActions.remove(0);
        runAction(key);
    }

    private void tickCountdown() {
        // -1 means no countdown is armed; counting also pauses while adShowing is set.
        if (countdown == -1) return;
        if (AdStateManager.instance.adShowing) return;

        // With countdown 3 the key runs on the third counted tick; resetting to -1 means each
        // arming releases just one key.
        if (0 == --countdown) {
            countdown = -1;
            runNextPending();
        }
    }

    /**
     * Every manager is built before the first tick is posted, since tickRunnable calls each one
     * without a null check. In mode 2 no timer starts, so idle ads, network rechecks and the
     * countdown never run.
     */
    private void initAds() {
        bannerAd = new BannerAd(activity);
        interstitialAd = new InterstitialAdManager(activity);
        customAd = new CustomAdManager(activity);
        rewardedVideoAd = new RewardedVideoAdManager(activity);
        if (AdConfig.app.mode != 2) //定时任务
            handler.postDelayed(tickRunnable, 1000);
    }

    private void doLogin() {
        SeegSdk.login("mi", activity, new SeegLoginListener() {
            @Override
            public void loginResult(int code, HashMap detail) {
                if (code == 0) {   //登陆成功
                    String id = (String) detail.get("uid");
                    // Compared before setOpenId: the server hears of the account whenever it
                    // differs from the open id it handed out (doLogin runs only with one stored).
                    if (!id.equals(AdStateManager.instance.getOpenId())) {
                        loginFlow.checkLogin(activity, id);
                    }
                    AdStateManager.instance.setOpenId(id);
                    SeegSdk.onEvent(activity, "hmov_login_5", null);
                    SeegSdk.onEvent(activity, "hmov_login_6", null);
                } else {   //登陆失败
                    // On failure only errCode and errMsg from detail go into the event parameters.
                    HashMap map = new HashMap();
                    map.put("errCode", detail.get("errCode"));
                    map.put("errMsg", detail.get("errMsg"));
                    SeegSdk.onEvent(activity, "hmov_login_fail", map);
                }
            }
        });
    }


    private void registerLifecycleCallbacks() {
        // Registered on the application, so it hears every activity, but pause and return timing
        // apply only to the activity given to initialize.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
                if (SdkController.this.activity != activity) return;
                // Stamps when the game activity leaves the foreground; resume measures the absence
                // from this.
                pausedAt = System.currentTimeMillis();
            }   //用户转入后台

            public void onActivityResumed(Activity activity) {
                if (rewardedVideoAd != null)
                    rewardedVideoAd.setRewardActivity(activity);
                if (SdkController.this.activity != activity) return;
                if (pausedAt != -1) {
                    // With returnSeconds 60, a 61-second absence plays TMP_RETURN but exactly 60
                    // does not, as the test is strictly greater; 0 or less turns it off.
                    if (AdConfig.rules.returnSeconds > 0 && System.currentTimeMillis() - pausedAt > AdConfig.rules.returnSeconds * 1000) {
                        runAction("TMP_RETURN");
                    }
                    pausedAt = -1;  //重置为-1
                }
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }
        });
    }

    public void dispatchToRewardAd(int code) {
        // Hops onto the UI thread, so callers on any thread may use it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // rewardedVideoAd exists only after initAds has run from onConfigLoaded.
                rewardedVideoAd.requestReward(code);
            }
        });
    }

    /**
     * Must run before any other method, since every path uses the activity and handler set here;
     * ads appear only once ConfigLoader calls onConfigLoaded.
     */
    public void initialize(Activity context, long timestamp) { //1.上下文Activity 2.时间戳
        this.activity = context;
        this.handler = new Handler(Looper.getMainLooper());  //切换到主线程
        // Loaded first because onLoginFinished and doLogin read the stored open id from it.
        AdStateManager.instance.load(context);

        SeegSdk.onEvent(context, "hmov_login_1", null);

        loginFlow = new ConfigLoader(new ConfigCallback() {
            @Override
            public void onConfigLoaded() {
                // Ads are built on the UI thread. Lifecycle callbacks are registered only after
                // the ads exist, because onActivityResumed uses rewardedVideoAd and runAction.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initAds();  //根据配置创建对应广告类
                        registerLifecycleCallbacks(); //注册Activity生命周期回调
                    }
                });
            }

            @Override
            public void onLoginFinished() { //登陆结束
                SeegSdk.onEvent(context, "hmov_login_2", null);
                if (!TextUtils.isEmpty(AdStateManager.instance.getOpenId())) {  //已经存在openid,开始SDK登陆
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doLogin();
                        }
                    });
                    SeegSdk.onEvent(context, "hmov_login_4", null);
                } else {  //没有openid,不进行SDK登陆
                    SeegSdk.onEvent(context, "hmov_login_3", null);
                    SeegSdk.onEvent(context, "hmov_login_6", null);
                }
            }
        });
        loginFlow.startLogin(context);
        // A timestamp of 0 or less skips the check.
        if (timestamp > 0 && System.currentTimeMillis() - timestamp > DateUtils.WEEK_IN_MILLIS) {   //超过7天则检查网络
            // Armed before the first check, so a recheck follows 30 ticks later whether or not
            // that check finds a network.
            networkRetry = 30;
            checkNetworkOrAlert();
        }
    }

    /**
     * Its steps run in a fixed order and it re-posts itself last, one second after finishing, so
     * an exception in any step ends the timer.
     */
    private Runnable tickRunnable = new Runnable() { //每秒执行一次的定时任务
        @Override
        public void run() {
            if (cooldown > 0) --cooldown;

            if (AdConfig.rules.idleSeconds > 0 && !AdStateManager.instance.adShowing) {
                // The idle count goes up once a tick, one per second, and pauses while adShowing is
                // set. With rules.idleSeconds 30, TMP_OPERATE plays on the 31st untouched tick.
                ++idleSeconds;
                if (idleSeconds > AdConfig.rules.idleSeconds) {  //达到要求时间就弹广告
                    idleSeconds = 0;
                    runAction("TMP_OPERATE");
                }
            }

            // Counts down to a network check; checkNetworkOrAlert rearms 30 only when online, so
            // offline the count stays at 0 until the dialog button is pressed.
            if (networkRetry > 0) {
                --networkRetry;
                if (networkRetry == 0) {
                    checkNetworkOrAlert();
                }
            }

            // These calls assume initAds built all four managers, which holds because only initAds
            // first posts this runnable.
            bannerAd.tick();
            interstitialAd.tick();
            rewardedVideoAd.tick();
            customAd.tick();

            tickCountdown();  //判断pendingActions集

            handler.postDelayed(tickRunnable, 1000);  //计时器
        }
    };

    /**
     * The host must forward touches here; each one restarts the idle count so TMP_OPERATE waits
     * for a full untouched interval, and the event itself is not read.
     */
    public void onUserTouch(MotionEvent e) {
        if (AdConfig.rules.idleSeconds > 0) {
            idleSeconds = 0;
        }
    }

    public void exitApp(SeegExitListener listener) {
        // In app mode 0 with no stored open id, the listener gets 0 at once and the SDK exit flow
        // is skipped; otherwise the SDK runs its own exit.
        if (AdConfig.app.mode == 0 && TextUtils.isEmpty(AdStateManager.instance.getOpenId())) {
            listener.onExit(0);
            return;
        }
        SeegSdk.appExit(activity, listener);
    }

    /**
     * Run by trigger and by runAction, since the idle and return slots may play before any scene.
     */
    private void groupSlots() {
        if (actionsByKey == null) {   //如果actions指向空
            actionsByKey = new HashMap();   //进行初始化
            // Slots keep their AdConfig.slots order within a title, so runAction plays whichever
            // was listed first under its key.
            for (int i = 0; i < AdConfig.slots.size(); ++i) {   //按title分组
                AdSlot entry = (AdSlot) AdConfig.slots.get(i);
                ArrayList list;
                if (!actionsByKey.containsKey(entry.title)) {
                    list = new ArrayList();
                    actionsByKey.put(entry.title, list);
                } else {
                    list = (ArrayList) actionsByKey.get(entry.title);
                }
                list.add(entry);
            }
        }
    }

    /**
     * Trigger "level" with name "3" tries key "level_3" first; if it is absent or name is empty, a
     * compound found in rules.blockedKeys cancels the call, otherwise the plain trigger's slots
     * play.
     */
    public void trigger(String trigger, String name) {  //读取config
        pendingList.clear();

        groupSlots();

        String compound = trigger + "_" + name;
        ArrayList actions;
        if (!TextUtils.isEmpty(name) && actionsByKey.containsKey(compound)) {
            actions = (ArrayList) actionsByKey.get(compound);
        } else if (AdConfig.rules.blockedKeys != null && AdConfig.rules.blockedKeys.contains(compound)) {
            return;
        } else {
            actions = (ArrayList) actionsByKey.get(trigger);
        }

        if (actions == null) return;  //config中没有对应的广告位则直接退出

        boolean hasBanner = false, hasInterstitial = false, hasCustom = false;
        for (int i = 0; i < actions.size(); ++i) {
            AdSlot action = (AdSlot) actions.get(i);
            Callback after = null;
            // A nonzero limit arms the countdown and queues the tags to play by time, with no done
            // callback; with limit 0, tags play in turn as each ad reports done. A later slot
            // replaces the queue an earlier one set.
            if (action.limit != 0) {  //从config中读限制参数
                countdown = action.limit;
                pendingActions.clear();
                if (action.tags != null && !action.tags.isEmpty()) {
                    pendingActions.addAll(action.tags);
                }
            } else if (action.tags != null && !action.tags.isEmpty()) {
                countdown = -1;
                pendingActions.clear();
                pendingActions.addAll(action.tags);//所有的二级广告进入队列
                after = new Callback() {
                    @Override
                    public void onDone() {
                        runNextPending();
                    }
                };//次级广告位完成之后执行runNextPending()
            }

            if (action.index == 2) {
                bannerAd.handleConfig(action, after);
                hasBanner = true;
            } else if (action.index == 3) {
                interstitialAd.handleConfig(action, after);
                hasInterstitial = true;
            } else if (action.index == 4) {
                // Rewarded video sets no flag, so trigger never resets that manager.
                rewardedVideoAd.handleConfig(action, after);
            } else if (action.index == 5) {
                customAd.handleConfig(action, after);
                hasCustom = true;
            }
        }


        // Managers with no slot in this trigger are reset: a trigger listing only an interstitial
        // resets the banner and custom managers.
        if (!hasBanner) {
            bannerAd.reset();
        }
        if (!hasCustom) {
            customAd.reset();
        }
        if (!hasInterstitial) {
            interstitialAd.reset();
        }
    }

    //获取主线程Handler
    public Handler getHandler() {
        // Null until initialize has run.
        return handler;
    }

    /**
     * Builds the policy page address from the privacy_company_name and app_name string resources
     * plus the package name, then opens it on the UI thread. A missing resource name gives
     * identifier 0, and getString then throws.
     */
    public void openPrivacyPolicy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Resources resources = activity.getResources();
                String packageName = activity.getApplication().getPackageName();
                String url = String.format("%s/privacy.html?%s", "https://res.studio-host.example/mp/web/privacy", String.format("company=%s&app_name=%s&package_name=%s", resources.getString(resources.getIdentifier("privacy_company_name", "string", packageName)), resources.getString(resources.getIdentifier("app_name", "string", packageName)), packageName));
                Intent intent = new Intent(activity, ZSPrivacyPolicyActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", url);
                activity.startActivity(intent);
            }
        });
    }
}
