/*
 * Sets up process-wide services when the Android application starts, and offers two helpers: a
 * cache directory lookup and a listener for when a download finishes. onCreate first maps the two
 * API domain keys to their production base URLs and starts the NIM messaging SDK, both in every
 * process. The rest of setup runs only in the main process. That covers screen units, utilities,
 * crash reporting, the photo album, the messaging UI kit and its notification and message hooks,
 * the crash handler and the QR scanner. The static AppContext set at the start of onCreate is what
 * the other setup steps share.
 */
package com.jalretec.seller.App;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.jalretec.seller.Adapter.GlideAlbumLoader;
import com.jalretec.seller.Api.UrlApi;
import com.jalretec.seller.Module.Base.MessageComingAct;
import com.jalretec.seller.Util.CrashHandler;
import com.jalretec.seller.Util.ExceptionUtil;
import com.jalretec.seller.Util.SettingUtil;
import com.jalretec.seller.Util.Util;
import com.jalretec.seller.WyServer.NIMInitManager;
import com.jalretec.seller.WyServer.api.NimUIKit;
import com.jalretec.seller.WyServer.business.customMessage.ActionAttachment;
import com.jalretec.seller.WyServer.business.customMessage.ActionMsgViewHolder;
import com.jalretec.seller.WyServer.common.util.media.ImageUtil;
import com.jalretec.seller.WyServer.common.util.sys.ScreenUtil;

import java.io.IOException;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * This suppresses the lint warning for an Application subclass that is not listed in the manifest.
 */
@SuppressLint("Registered")
public class BaseApplication extends MultiDexApplication {
    private static final String TAG = "BaseApplication";

    /**
     * This is null until onCreate runs. Code that reads it during class loading or from a content
     * provider started earlier would see null.
     */
    public static Context AppContext;
    /**
     * This holds only the receiver from the latest downLoadVideoListener call. A second call
     * replaces the reference, while the earlier receiver stays registered.
     */
    BroadcastReceiver broadcastReceiverVideo;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext = getApplicationContext();

        // These mappings must be in place before any NormalApi request, because RetrofitUrlManager
        // swaps the host by looking up the Domain-Name header value here.
        RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_PAYTON_DOMAIN_NAME, UrlApi.APP_PRO_PAYTON_DOMAIN);
        RetrofitUrlManager.getInstance().putDomain(UrlApi.APP_JAVA_DOMAIN_NAME, UrlApi.APP_PRO_DOMAIN);

        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(this, loginInfo(), options());

        // We need to check if we should initialize our main process here.
        if (NIMUtil.isMainProcess(this)) {
            // Sizes are adapted only in pt subunits, with dp and sp scaling turned off, so layouts
            // must use pt for AutoSize to apply.
            AutoSizeConfig.getInstance().getUnitsManager()
                    .setSupportDP(false)
                    .setSupportSP(false)
                    .setSupportSubunits(Subunits.PT);
            initUtil();
            initTencentBugly();
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            Stetho.initializeWithDefaults(AppContext);
            initAlbum();

            // The UI kit has to be initialised before its account, view-holder and filter setters
            // below are used.
            NimUIKit.init(this);

            NIMClient.toggleNotification(true);
            // 在线时状态栏通知的样式配置类, 若不需要使用默认配置可以不设置此项
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = true;//设置声音弹窗时的通知栏
            config.notificationEntrance = MessageComingAct.class;//通知栏点击后跳转入口
            NIMClient.updateStatusBarNotificationConfig(config);

            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new ActionAttachment());
            // 注册自定义消息ViewHolder
            NimUIKit.registerMsgItemViewHolder(ActionAttachment.class, ActionMsgViewHolder.class);
            // 禁止消息转发和撤回消息显示撤回通知功能
            NimUIKit.setMsgForwardFilter(msg -> false);
            // Both filters return false for every message, so no message is excluded by them.
            NimUIKit.setMsgRevokeFilter(msg -> false);
            NIMInitManager.getInstance().init(true);

            // This is registered after the messaging and other SDK setup above.
            CrashHandler.getInstance().initCrashHandler(this);
            //二维码扫描模块初始化
            ZXingLibrary.initDisplayOpinion(this);
        }
    }

    /**
     * This always returns the SDK's stock options, with nothing customised.
     */
    private SDKOptions options() {
        return SDKOptions.DEFAULT;
    }


    private void initAlbum() {
        Album.initialize(AlbumConfig.newBuilder(AppContext)
                .setAlbumLoader(new GlideAlbumLoader())
                .setLocale(Locale.getDefault())
                .build());
    }

    /**
     * The strategy pins the version name, a fixed package string and a fixed channel before crash
     * reporting starts.
     */
    private void initTencentBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(AppContext);
        strategy.setAppVersion(AppUtils.getAppVersionName());      //App的版本
        strategy.setAppPackageName("com.jalretec.seller.Module");  //App的包名
        String channel = "yskSellerChannel";
        strategy.setAppChannel(channel);  //设置渠道
        // 版本检测读取同一个渠道
        CacheMemoryUtils.getInstance().put("channel", channel);
        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
    }

    private void initUtil() {
        ScreenUtil.init(AppContext);
        ImageUtil.init(AppContext);
        Utils.init(AppContext);
        Util.init(AppContext);
        ExceptionUtil.initExceptionUtil(AppContext);
        LeakCanary.install(this);
    }

    /**
     * A LoginInfo with the stored account is returned only when both the account and the token are
     * non-empty. Otherwise an empty-credential LoginInfo is passed to NIMClient.init, and the
     * account is not set on the UI kit.
     */
    private LoginInfo loginInfo() {
        String wyAccount = SettingUtil.getInstance().getWYAccount();
        String wyToken = SettingUtil.getInstance().getWYToken();
        if (!TextUtils.isEmpty(wyAccount) && !TextUtils.isEmpty(wyToken)) {
            Log.e(TAG, "直接登录网易云信");
            NimUIKit.setAccount(wyAccount);
            return new LoginInfo(wyAccount, wyToken);
        } else {
            return new LoginInfo("", "");
        }
    }

    /**
     * The external cache directory's canonical path is preferred. If that directory is null, or
     * resolving it throws IOException, the result falls back to the external storage root plus the
     * package name. For example, for package com.jalretec.seller this gives "<external
     * root>/com.jalretec.seller".
     */
    static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // SD卡应用扩展存储区(APP卸载后，该目录下被清除，用户也可以在设置界面中手动清除)，请根据APP需求自行选择存储位置
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //如果获取SD卡缓存目录失败则选择外部存储根目录下的包名目录
        if (TextUtils.isEmpty(storageRootPath)) {
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return storageRootPath;
    }

    /**
     * One receiver is registered for every download-complete broadcast. It reacts only when the
     * broadcast's id equals downloadId.
     */
    public void downLoadVideoListener(long downloadId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        broadcastReceiverVideo = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // -1 is the default when the broadcast carries no id, so it only matches if the
                // caller passed -1 as downloadId.
                long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downId == downloadId) {
                    Util.showToastLong("视频下载完成!");
                    // Inside the anonymous class, this is the receiver itself, so the outer
                    // application's unregisterReceiver removes just this listener. Broadcasts for
                    // other downloads leave it registered.
                    unregisterReceiver(this);
                }
            }
        };
        registerReceiver(broadcastReceiverVideo, filter);
    }
}
