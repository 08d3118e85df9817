/*
 * Sets up the app process by process, based on the name of the process it runs in. onCreate first
 * sets the static instance and context, then gets the process name from ActivityManager. In the
 * main process it starts the third-party SDKs through initComponents, and starts location, the
 * network config and foreground monitoring through initAppServices. The web and goodthing
 * processes instead run initWebProcess, which polls a bound LocationServiceClient and copies
 * location and user data into SessionState. Each location fix in the main process goes to the
 * listeners registered by key and is pushed to that client, which is how the other processes
 * receive it.
 */
package com.dalribex.mebikeapp.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.dalribex.mebike.wxapi.WXApiHelper;
import com.dalribex.mebikeapp.callback.LocationListener;
import com.dalribex.mebikeapp.common.AppState;
import com.dalribex.mebikeapp.preference.AppPrefs;
import com.dalribex.mebikeapp.preference.LocationPreferences;
import com.dalribex.mebikeapp.data.response.NoticeResponse;
import com.dalribex.mebikeapp.feature.appstart.AdvertisementActivity;
import com.dalribex.mebikeapp.feature.events.AdSdkInitializer;
import com.dalribex.mebikeapp.feature.events.EventsActivity;
import com.dalribex.mebikeapp.feature.login.onekey.OneKeyUiConfig;
import com.dalribex.mebikeapp.feature.main.MainActivity540;
import com.dalribex.mebikeapp.feature.usebike.UseBikeActivity;
import com.dalribex.mebikeapp.feature.usercenter.UserCenterActivity;
import com.dalribex.mebikeapp.http.ApiRequests;
import com.dalribex.mebikeapp.map.LocationConfig;
import com.dalribex.mebikeapp.map.LocationHelper;
import com.dalribex.mebikeapp.service.GoodthingProcessService;
import com.dalribex.mebikeapp.service.MebikePushService;
import com.dalribex.mebikeapp.service.UserDataUpdateBroadcastReceiver;
import com.dalribex.mebikeapp.util.AnimationUtils2;
import com.dalribex.mebikeapp.util.AppForegroundMonitor;
import com.dalribex.mebikeapp.util.CollectionUtils;
import com.dalribex.mebikeapp.util.JsonUtils;
import com.dalribex.mebikeapp.util.LogUtils;
import com.bumptech.glide.Glide;
import com.velnono.base.BaseApplication;
import com.velnono.common.aidl.bean.LocationBean;
import com.velnono.common.beans.LocationResponse;
import com.velnono.common.router.ComponentRouter;
import com.velnono.common.session.SessionState;
import com.velnono.common.location.connect.LocationServiceClient;
import com.velnono.network.ApiManager;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends BaseApplication {

    /**
     * Set at the start of onCreate and returned by getInstance, so it is null until onCreate has
     * run.
     */
    private static   App     instance2;
    private static   Context appContext;
    /**
     * Gates the launch log and splash-advert logic in onForeground; it stays false until
     * setEnabled(true) is called.
     */
    private boolean          enabled     = false;
    /**
     * Passed to FaceConfig by initFaceConfig, which runs once during onCreate in the main process,
     * together with livenessRandom.
     */
    public  List<LivenessTypeEnum> livenessTypes = new ArrayList<>();
    public  boolean          livenessRandom = false;
    /**
     * Keyed by a caller-chosen string, so adding under an existing key replaces the earlier
     * listener; it is read in onLocation.
     */
    private Map<String, LocationListener> locationListeners = new HashMap<>();
    /**
     * Only assigned in the main process by initAppServices; while it is null, onLocation skips
     * pushing the fix.
     */
    private LocationServiceClient locationReporter;


	/**
	 * Restores the last stored latitude, longitude and ad code into AppState; operationArea gets
	 * the ad code.
	 */
	private void loadConfig() {
        AppState.latitude = LocationPreferences.INSTANCE.getLatitude();
        AppState.longitude = LocationPreferences.INSTANCE.getLongitude();
        AppState.operationArea = LocationPreferences.INSTANCE.getAdCode();
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = readCmdline(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Only one process uploads crashes: the one whose name equals the package name, or any
        // process whose name could not be read. For example, "com.dalribex.mebike:web" differs
        // from the package name, so that process gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // Appending "" turns the numeric user id into its string form; the value is whatever
        // AppState holds when this runs.
        CrashReport.setUserId(AppState.userId + "");
        CrashReport.putUserData(context, "userId", AppState.userId + "");

        // The location extra is added only when a LocationConfig with a LatLng exists, and it is
        // written as "latitude,longitude".
        if (null != AppState.locationConfig && null != AppState.locationConfig.getLatLng()) {
            CrashReport.putUserData(context, "location", AppState.locationConfig.getLatLng().latitude + "," + AppState.locationConfig.getLatLng().longitude);
        }
    }

    /**
     * 启动定位服务
     */
    private void initLocation() {
        // Location starts before the listener is attached, so that listener only sees fixes
        // delivered after addListener returns.
        LocationHelper helper = LocationHelper.getInstance();
        helper.startLocation();
        helper.addListener(new LocationHelper.LocationListener() {
            @Override
            public void onLocation(LocationConfig config) {
                // Any exception from a listener or from the reporter is swallowed, which ends the
                // handling of this fix at that point without reaching LocationHelper.
                try {

                    for (LocationListener listener : locationListeners.values()) {
                        listener.onLocationChanged(config);
                    }
                    // initAppServices creates the reporter only after it has called initLocation,
                    // so fixes arriving before that reach local listeners only.
                    if (null != locationReporter) {
                        LocationBean location = new LocationBean();
                        // The ad code comes from AppState and the other location fields come from
                        // the fix; the session token is taken from AppState.loginStatus.
                        location.setAdCode(AppState.adcode);
                        location.setCityCode(config.cityCode);
                        location.setLatitude(config.getLatLng().latitude);
                        location.setLongitude(config.getLatLng().longitude);
                        location.setToken(AppState.loginStatus);
                        location.setMobile(AppState.mobile);
                        location.setUId(AppState.userId);
                        locationReporter.pushLocation(location);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 设置是否检测未捕获异常
        MobclickAgent.setCatchUncaughtExceptions(false);
    }

    private void initX5() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.setDownloadWithoutWifi(true);
        // The callback only logs whether the X5 kernel loaded; a failure needs no handling here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败,会自动切换到系统内核。
                LogUtils.log("app", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * Returns at once in every process except the main one. Location is started first, then the
     * network config is set before the stored values and the ad SDK are loaded.
     */
    private void initAppServices() {
        String processName = findProcessName(appContext);
        if (!"com.dalribex.mebike".equals(processName)) {
            return;
        }

        initLocation();

        ApiManager.getInstance().setConfig(new DefaultNetworkConfig());

        loadConfig();

        AdSdkInitializer.init(appContext);

        // Listens for the "com.dalribex.dataupdate" action on the application context, so the
        // receiver lasts as long as the process.
        IntentFilter intentFilter = new IntentFilter("com.dalribex.dataupdate");
        UserDataUpdateBroadcastReceiver updateBroadcastReceiver = new UserDataUpdateBroadcastReceiver();
        registerReceiver(updateBroadcastReceiver, intentFilter);
        // Bound after initLocation, so this client carries later fixes to the web and goodthing
        // processes, which read them back through getLocation.
        locationReporter = new LocationServiceClient(this);
        locationReporter.bind();

        new AppForegroundMonitor().register(this, new AppForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground(Activity activity) {
                // Nothing is logged or shown until setEnabled(true) has been called.
                if (!App.this.enabled) {
                    return;
                }

                // 系统统计
                Map<String, Object> map = new HashMap<>();
                map.put("logType", 1);

                // Sends logType 1 to the launch log with null callbacks, so its result is not
                // handled.
                ApiRequests.requestQuietly(getApplicationContext(), "/bike/launch/log", map, null, null);
                // The splash advert is only considered when one of these four activities comes to
                // the foreground.
                if (activity instanceof MainActivity540 || activity instanceof
                        UseBikeActivity || activity instanceof UserCenterActivity || activity instanceof EventsActivity) {

                    // Reads the cached advert JSON and the time an advert was last opened; an
                    // empty string leaves noticeResponse null.
                    String advertisement = AppPrefs.getSplashAdvertData();
                    long lastAdTime = AppPrefs.getSplashAdvertOpenTimer();
                    NoticeResponse noticeResponse = null;
                    if (!TextUtils.isEmpty(advertisement)) {
                        noticeResponse = JsonUtils.fromJson(advertisement, NoticeResponse.class);
                    }
                    // With no cached notices, the activity is asked to load an advert itself.
                    // Otherwise only the first notice counts: it shows only while now lies between
                    // startTimer and endTimer and more than adIntervalTime seconds have passed
                    // since lastAdTime. For example, an interval of 300 gives 300000 ms, so an
                    // advert opened 200000 ms ago is not shown again.
                    if (noticeResponse == null || noticeResponse.getData() == null || CollectionUtils.isEmpty(noticeResponse.getData().getNoticeVos())) {
                        ((BaseActivity) activity).loadAdvertisement();
                    } else if (noticeResponse.getData().getNoticeVos().get(0).getEndTimer() > System.currentTimeMillis() && noticeResponse.getData().getNoticeVos().get(0).getStartTimer() < System.currentTimeMillis() && noticeResponse.getData().getNoticeVos().get(0).getAdIntervalTime() * 1000 < System.currentTimeMillis() - lastAdTime) {
                        // Opens AdvertisementActivity on top of the current activity with the
                        // dialog enter animation.
                        Intent intent = new Intent(activity, AdvertisementActivity.class);
                        activity.startActivity(intent);
                        AnimationUtils2.enterDialogAnimation(activity);
                    }
                }
            }

            @Override
            public void onBackground() {

            }
        });
    }

    /**
     * 对于WebView进程，静默初始定位服务，定时同步到app process
     */
    private void initWebProcess() {
        // Only the ":web" and ":goodthing" processes continue; they have no LocationHelper of
        // their own and get location from the main process.
        String processName = findProcessName(appContext);
        if (!"com.dalribex.mebike:web".equals(processName) && !"com.dalribex.mebike:goodthing".equals(processName)) {
            return;
        }

        LocationServiceClient locationServiceClient = new LocationServiceClient(this);
        locationServiceClient.bind();

        // Loads the stored values into this process's AppState before polling begins.
        AppPrefs.syncToAppState();

        // 循环读取定位服务中的位置与用户信息并同步到会话状态
        new Thread(() -> {
            // The loop never ends; each round reads the latest LocationBean from the bound client.
            while (true) {
                // A null bean leaves the earlier SessionState values unchanged. A non-null one
                // overwrites the location, AppState.adcode, the user id, the mobile and the token.
                LocationBean location = locationServiceClient.getLocation();
                if (location != null) {
                    LocationResponse response = new LocationResponse();
                    response.setCityCode(location.getCityCode());
                    response.setLatitude(location.getLatitude());
                    response.setLongitude(location.getLongitude());
                    response.setAdCode(location.getAdCode());
                    SessionState.setLocation(response);
                    AppState.adcode = location.getAdCode();
                    SessionState.setUserId(location.getUId());
                    SessionState.setMobile(location.getMobile());
                    SessionState.setToken(location.getToken());
                }
                // Waits 10 s between reads when a location config exists and userId is -1,
                // otherwise 1 s; an interrupt is only logged and the loop goes on.
                if (AppState.locationConfig != null && AppState.userId == -1) {
                    try {
                        Thread.sleep(10000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 初始化人脸配置
     */
    private void initFaceConfig() {
        // getInstance returns this object, because onCreate sets instance2 before any
        // initialization.
        App instance = App.getInstance();

        // Changes the SDK's current config in place and hands it back to the SDK at the end.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 设置活体动作
        List<LivenessTypeEnum> livenessList = instance.livenessTypes;
        config.setLivenessTypeList(livenessList);

        // 设置活体动作是否随机
        config.setLivenessRandom(instance.livenessRandom);

        // 设置模糊度阈值
        config.setBlurnessValue(0.5f);
        // 设置光照阈值
        config.setBrightnessValue(40f);
        // 设置抠取人脸图片的大小
        config.setCropFaceValue(400);
        // 设置人脸的姿态角
        config.setHeadPitchValue(10);
        // 设置人脸的姿态角
        config.setHeadRollValue(10);
        // 设置人脸的姿态角
        config.setHeadYawValue(10);
        // 设置可检测的最小人脸大小
        config.setMinFaceSize(200);
        // 设置非人脸阈值
        config.setNotFaceValue(0.6f);
        // 设置遮挡阈值
        config.setOcclusionValue(0.5f);
        // 设置是否进行质量检测
        config.setCheckFaceQuality(true);
        // 设置人脸解码线程数
        config.setFaceDecodeNumberOfThreads(2);

        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Runs only in the main process, called from onCreate; initAutoSize comes last in this
     * sequence and sets up the face SDK.
     */
    public void initComponents() {
        try {
            // If startService throws IllegalStateException, for example when the app is not
            // allowed to start a background service, the error is caught so the rest of the SDK
            // setup still runs.
            startService(new Intent(getInstance(), GoodthingProcessService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        WXApiHelper.registerApp2("YOUR_WX_APP_ID");
        initX5();
        // Registers MebikePushService as the service that receives push events.
        PushManager.getInstance().initialize(this.getApplicationContext(), MebikePushService.class);
        initUmeng();

        initOneKeyLogin();
        initCrashReport();
        initAutoSize();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * instance2 and appContext are set first, because findProcessName and the init steps below
     * read them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
        appContext = this.getApplicationContext();
        SessionState.setPackageName("com.dalribex.mebike");

        String processName = findProcessName(appContext);

        if ("com.dalribex.mebike".equals(processName)) {
            // 初始化组件
            initComponents();
            // Only the main process tells CommunityComponent, through the "IsDebug" action, that
            // debug is false.
            com.billy.cc.core.component.CC.Builder builder = com.billy.cc.core.component.CC.obtainBuilder("CommunityComponent");
            builder.setActionName("IsDebug");
            builder.addParam("isDebug", false);
            builder.build().call();
        }

        // Both the main and the goodthing process send api 1 and debug 0 to GoodthingComponent's
        // "NetworkAPI".
        if ("com.dalribex.mebike:goodthing".equals(processName) || "com.dalribex.mebike".equals(processName)) {
            Map<String, Object> map = new HashMap<>();
            map.put("api", 1);
            map.put("debug", 0);
            ComponentRouter.navigateWithoutContext("GoodthingComponent", "NetworkAPI", map);
        }

        SessionState.setAppVersion("6.0.6");
        // Runs before any WebView can be created in this process, since Android only accepts a
        // data directory suffix before the first WebView exists.
        setWebViewDataSuffix(this);
        // Both calls run in every process; each one returns early unless the process name matches
        // its own.
        initAppServices();
        initWebProcess();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Frees Glide's in-memory bitmap cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {//当程序切换到后台并且所有UI组件不可见的时候清除Glide的内存缓存。
            Glide.get(App.this).clearMemory();
        }
        // The Glide memory cache is cleared at every trim level, not only at
        // TRIM_MEMORY_UI_HIDDEN.
        Glide.get(this).clearMemory();
    }

    /**
     * Only in the main process it sets up the face SDK with its license; initFaceConfig runs after
     * initialize so that the settings go to the set-up SDK.
     */
    @Override
    public void initAutoSize() {
        String processName = findProcessName(appContext);
        if ("com.dalribex.mebike".equals(processName)) {
            // 初始化人脸识别SDK
            FaceSDKManager.getInstance().initialize(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android");
            // 初始化人脸配置
            initFaceConfig();
        }
    }

    /**
     * 一键登录信息初始化
     */
    public void initOneKeyLogin() {

        // SDK环境初始化
        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().init(this, "YOUR_SHANYAN_APP_ID", (code, result) -> {
            // Only init code 1022 marks the agreement as given and starts the phone-number
            // pre-fetch; any other code leaves both untouched.
            if (code == 1022) {
                OneKeyUiConfig.INSTANCE.setAgreed(true);
                //初始化成功后可以预取号，预取号成功后才可去调用一键登录接口
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().getPhoneInfo((code1, result1) -> {

                    // The pre-fetch result is passed on as page state 1 when it returns 1022 and 0
                    // for any other code.
                    if (code1 == 1022) {
                        OneKeyUiConfig.INSTANCE.onPageChanged(1);
                    } else {
                        OneKeyUiConfig.INSTANCE.onPageChanged(0);
                    }

                });
            }
        });

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setDebug(false);

        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().setFullReport(false);

    }

    /**
     * On Android 9 and later, each non-main process gets a WebView data directory suffix equal to
     * its process name, such as "com.dalribex.mebike:web", because Android does not let processes
     * share one WebView data directory.
     */
    public void setWebViewDataSuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = findProcessName(context);
            if (!"com.dalribex.mebike".equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Compares the current pid with each running app process and returns the name of the match. It
     * returns null for a null context, when nothing matches, or on any exception, and logs every
     * entry it checks.
     */
    public String findProcessName(Context context) {
        if (context == null) return null;
        String currentProcName = null;
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                LogUtils.log("processInfo", processInfo.pid + "----" + processInfo.processName);
                if (processInfo.pid == pid) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentProcName;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and returns null on any error; the reader is
     * closed in finally on both paths.
     */
    private String readCmdline( int pid) {
        BufferedReader reader = null;

        try {
            // 读取进程文件
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // 获取进程名
            String processName = reader.readLine();
            // 判断当前进程名不为空
            if (!TextUtils.isEmpty(processName)) {
                // 去除空白字符
                processName = processName.trim();
            }
            // trim() also strips the NUL characters that cmdline uses as separators, because they
            // sort below the space character.
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    // 关闭文件流
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A listener stays registered until removeLocationListener is called with the same key.
     */
    public void addLocationListener(String key, LocationListener listener) {
        locationListeners.put(key, listener);
    }

    /**
     * Removing a key that is not registered does nothing.
     */
    public void removeLocationListener(String key) {
        if (!locationListeners.containsKey(key)) {
            return;
        }
        locationListeners.remove(key);
    }

    public static App getInstance() {
        return instance2;
    }

    /**
     * Turns the foreground launch log and advert checks on or off for later onForeground calls.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
