/*
 * Application subclass that sets up locale handling, multidex and the app's SDKs.
 * attachBaseContext wraps the base context through LocalizationApplicationDelegate, with
 * Simplified Chinese as the default, before installing MultiDex. getApplicationContext and
 * onConfigurationChanged route through the same delegate. onCreate starts ARouter, the playback
 * downloader, the logger, NonCoreSDK and DocumentDownloadManager, and the static exit releases the
 * downloader and logger before ending the process.
 */
package com.zalrerex.cloudlive;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.zalrerex.cloudlive.rtclive.language.core.LocalizationApplicationDelegate;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.noncoresdk.NonCoreSDK;
import com.zalrerex.sdk.documentdownload.manager.DocumentDownloadManager;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import java.util.List;
import java.util.Locale;

import com.alibaba.android.arouter.launcher.ARouter;

import dagger.ObjectGraph;

public class TFApplication extends Application {

    private LocalizationApplicationDelegate localizationApplicationDelegate = new LocalizationApplicationDelegate();

    /**
     * Static, so any screen can end the app. The downloader and logger are released first because
     * the process is killed right after.
     */
    public static void exit() {
        PlaybackDownloader.getInstance().destroy();

        ZalreRexLogger.release();
        Process.killProcess(Process.myPid());
        // 完全退出应用，关闭虚拟机
        System.exit(1);
    }

    @Override
    protected void attachBaseContext(Context base) {
        //默认语言为简体中文
        localizationApplicationDelegate.setDefaultLanguage(base, Locale.SIMPLIFIED_CHINESE);
        // super receives the wrapped context rather than the original, so the app's resources go
        // through the delegate's language setting.
        base = localizationApplicationDelegate.attachBaseContext(base);
        super.attachBaseContext(base);
        // MultiDex.install needs the base context already attached, which is why it follows
        // super.attachBaseContext.
        MultiDex.install(this);    //实现了65535
    }

    @Override
    public Context getApplicationContext() {
        return localizationApplicationDelegate.getApplicationContext(super.getApplicationContext());
    }

    /**
     * The Dagger graph of a screen's modules (InjectBaseActivity). The application itself adds
     * no bindings to it.
     */
    public ObjectGraph createScopedGraph(List<Object> modules) {
        // Builds a new graph from the caller's modules on every call; nothing is cached here.
        return ObjectGraph.create(modules.toArray());
    }

    public void initPlaybackDownLoader() {
        PlaybackDownloader.getInstance().init(this);
        // init(this) runs before the thread count is set. exit() later destroys this same
        // singleton.
        PlaybackDownloader.getInstance().setDownLoadThreadSize(3);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localizationApplicationDelegate.onConfigurationChanged(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);       //引导库注册
        initPlaybackDownLoader();    //回放下载器
        ZalreRexLogger.init(this);
        ZalreRexLogger.setConsoleEnable(true);   //配置SDK调试台可见性
        NonCoreSDK.init(this);
        DocumentDownloadManager.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.exit(0);
    }
}
