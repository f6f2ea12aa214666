/*
 * Checks whether a newer app version exists, shows an update dialog, downloads the APK through a
 * bound DownloadService, checks its MD5 and opens the installer. checkUpdate with a URL fetches
 * and parses a response and hands the UpdateInfo to checkUpdate(UpdateInfo). That method compares
 * version codes and shows the adapter's dialog, whose positive action leads to performUpdate and
 * then download. The service calls back through onStart, onProgress, onSuccess and onFail, and
 * each of these is relayed to the OnUpdateCheckListener. The context and lifecycle owner are held
 * weakly, and destroy cancels the work and drops the listener and adapter.
 */
package com.zalrerex.appupdater;

import http.RequestBuilder;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.zalrerex.appupdater.adapter.UpdateDialogAdapter;
import com.zalrerex.appupdater.listener.OnDownloadListener;
import com.zalrerex.appupdater.listener.OnServiceUnBindListener;
import com.zalrerex.appupdater.listener.OnUpdateCheckListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogNegativeActionListener;
import com.zalrerex.appupdater.listener.OnUpdateDialogPositiveActionListener;
import com.zalrerex.appupdater.utils.ApkInstallUtils;
import com.zalrerex.appupdater.utils.AppUtils;
import com.zalrerex.appupdater.utils.GenericsUtils;
import com.zalrerex.appupdater.utils.MD5Utils;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class AppUpdater implements OnUpdateDialogPositiveActionListener, OnUpdateDialogNegativeActionListener,
        OnDownloadListener {
    private WeakReference<Context> contextRef;
    private WeakReference<LifecycleOwner> lifecycleOwnerRef;
    private OnUpdateCheckListener onUpdateCheckListener;
    private Dialog dialog;
    private ServiceConnection serviceConn;
    /**
     * Holds the result of bindService; it is cleared by the service's unbind callback, not by the
     * unbind calls here.
     */
    private boolean isBindService = false;
    private DownloadService downloadService;
    private UpdateDialogAdapter updateDialogAdapter;
    /**
     * Set by download and read by matchesExpectedMd5 when the service reports success.
     */
    private UpdateInfo pendingUpdateInfo;

    public AppUpdater(@NonNull Context context, LifecycleOwner lifecycleOwner,
                      UpdateDialogAdapter updateDialogAdapter) {
        contextRef = new WeakReference<>(context);
        lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
        this.updateDialogAdapter = updateDialogAdapter;
    }

    /**
     * Binding with BIND_AUTO_CREATE creates the service, and its onBind starts the download from
     * these two extras, so binding alone begins the transfer.
     */
    private void download(UpdateInfo updateInfo) {
        Context context;
        if ((context = contextRef.get()) == null) {
            return;
        }
        pendingUpdateInfo = updateInfo;
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DownloadService.KEY_DOWNLOAD_URL, updateInfo.getDownloadUrl());
        intent.putExtra(DownloadService.KEY_APk_NAME, updateInfo.getApkName());
        isBindService = context.bindService(intent, getServiceConnection(), Context.BIND_AUTO_CREATE);
    }

    /**
     * The service writes into the same app-specific Downloads folder, so performUpdate can find an
     * earlier download here by APK name.
     */
    private File getDownloadDir(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Passes when there is no pending info or no expected hash. Otherwise the computed hash must
     * be non-empty and equal ignoring case, so "ABC1" matches "abc1".
     */
    private boolean matchesExpectedMd5(File apkFile) {
        if (pendingUpdateInfo == null) {
            return true;
        }
        String md5 = pendingUpdateInfo.getMD5();
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        String fileMd5 = MD5Utils.getFileMD5(apkFile);
        return !TextUtils.isEmpty(fileMd5) && md5.equalsIgnoreCase(fileMd5);
    }

    /**
     * Created once and reused, so that stopService and cancel unbind the same connection object
     * that was bound.
     */
    private ServiceConnection getServiceConnection() {
        if (serviceConn == null) {
            serviceConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The cast holds only because the service returns its in-process
                    // DownloadBinder from onBind.
                    DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
                    downloadService = binder.getService();
                    downloadService.setOnServiceUnBindListener(new OnServiceUnBindListener() {
                        @Override
                        public void onUnBind() {
                            isBindService = false;
                        }
                    });
                    // Messages the service handles before this point find no listener and are
                    // dropped there.
                    downloadService.setOnDownloadListener(AppUpdater.this);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                }
            };
        }
        return serviceConn;
    }

    /**
     * Reports 100% at once, then waits one second on the main thread before it reports success,
     * launches the installer and calls onInstalled. onInstalled fires as soon as installApk
     * returns.
     */
    private void handlerDownloadSuccess(final File apkFile) {
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.onDownloadProgress(100);
        }
        Observable<Integer> observable = Observable.just(1).delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        Consumer<Integer> onSuccess = new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (onUpdateCheckListener != null) {
                    onUpdateCheckListener.onDownloadSuccess(apkFile);
                }
                installApk(apkFile.getPath());
                if (onUpdateCheckListener != null) {
                    onUpdateCheckListener.onInstalled();
                }
            }
        };
        LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
        if (lifecycleOwner != null) {
            // With an owner, RxLife ties the delayed subscription to that owner's lifecycle.
            observable.as(RxLife.<Integer>as(lifecycleOwner)).subscribe(onSuccess);
        } else {
            observable.subscribe(onSuccess);
        }
    }

    private void installApk(String apkPath) {
        Context context;
        if ((context = contextRef.get()) == null) {
            return;
        }
        // The provider authority is the package name plus ".fileProvider", for example
        // "com.example.app.fileProvider".
        ApkInstallUtils.installApk(context, context.getPackageName() + ".fileProvider",
                apkPath);
    }

    private void stopService() {
        Context context;
        if ((context = contextRef.get()) == null) {
            return;
        }
        // Unbinds only while bound, which avoids unbinding a connection that was never bound or
        // has already been unbound.
        if (isBindService) {
            context.unbindService(serviceConn);
        }
    }

    /**
     * The download is removed even if the context is gone. Only the unbind step needs the context.
     */
    public void cancel() {
        if (downloadService != null) {
            downloadService.stopDownload();
        }
        Context context;
        if ((context = contextRef.get()) == null) {
            return;
        }
        if (isBindService) {
            context.unbindService(serviceConn);
        }
    }

    public void checkUpdate(UpdateInfo updateInfo) {
        Context context = contextRef.get();
        if (context == null) {
            if (onUpdateCheckListener != null) {
                onUpdateCheckListener.onError(new RuntimeException("Context cannot be null"));
            }
            return;
        }
        int versionCode = updateInfo.getVersionCode();
        // For example, a remote code of 12 against an installed 11 shows the dialog, while 11
        // against 11 reports onNoNewVersion.
        if (versionCode > AppUtils.getVerCode(context)) {
            if (updateDialogAdapter == null) {
                if (onUpdateCheckListener != null) {
                    onUpdateCheckListener.onError(new RuntimeException("UpdateDialogAdapter cannot be null"));
                }
                return;
            }
            // This object is passed twice, as the positive and the negative action listener.
            dialog = updateDialogAdapter.createDialog(context, updateInfo, this, this);
            if (dialog == null) {
                if (onUpdateCheckListener != null) {
                    onUpdateCheckListener.onError(new RuntimeException("Dialog cannot be null"));
                }
                return;
            }
            dialog.show();
        } else {
            if (onUpdateCheckListener != null) {
                onUpdateCheckListener.onNoNewVersion();
            }
        }
    }

    /**
     * Sends a GET request with each non-null parameter. The response type given to execute is
     * derived from the parser's class through GenericsUtils.
     */
    public <T> void checkUpdate(String url, Map<String, String> params,
                                final ResponseParser<T> responseParser) {
        RequestBuilder requestBuilder = RequestBuilder.get(url);
        if (params != null && !params.isEmpty()) {
            Set<Map.Entry<String, String>> entries = params.entrySet();
            for (Map.Entry entry : entries) {
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                requestBuilder.addParam(key, value);
            }
        }
        Observable observable = requestBuilder.execute(GenericsUtils.getSuperClassGenricType(responseParser.getClass()))
                .observeOn(AndroidSchedulers.mainThread());
        LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
        // Falls back to the context as lifecycle owner when it implements LifecycleOwner, and
        // caches it for later calls.
        if (lifecycleOwner == null) {
            //获取context中的lifecycleOwner
            Context context = contextRef == null ? null : contextRef.get();
            if (context != null && context instanceof LifecycleOwner) {
                lifecycleOwner = (LifecycleOwner) context;
                lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
            }
        }
        // Runs on the main thread, so the dialog shown by checkUpdate(UpdateInfo) is created
        // there.
        Consumer onSuccess = new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                UpdateInfo updateInfo = responseParser.parse(t);
                String name = Thread.currentThread().getName();
                checkUpdate(updateInfo);
            }
        };
        Consumer onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (onUpdateCheckListener != null) {
                    onUpdateCheckListener.onError(throwable);
                }
            }
        };
        if (lifecycleOwner != null) {
            ((ObservableLife) observable.as(RxLife.as(lifecycleOwner))).subscribe(onSuccess, onError);
        } else {
            observable.subscribe(onSuccess, onError);
        }
    }

    /**
     * After this, a newer version found by checkUpdate returns silently, because the adapter and
     * the listener are both null.
     */
    public void destroy() {
        cancel();
        onUpdateCheckListener = null;
        updateDialogAdapter = null;
    }

    @Override
    public void onFail(Exception e) {
        // Unbinds before reporting. The service has already closed its observers by this point.
        stopService();
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.onError(e);
        }
    }

    @Override
    public void onNegativeAction() {
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.onCancel();
        }
    }

    @Override
    public void onPositiveAction(UpdateInfo updateInfo) {
        performUpdate(updateInfo);
    }

    @Override
    public void onProgress(int currentSize, int totalSize) {
        if (onUpdateCheckListener != null) {
            // The multiply uses long to avoid int overflow on large files, for example 30,000,000
            // × 100. An example: 5,000,000 of 20,000,000 bytes gives 25.
            onUpdateCheckListener.onDownloadProgress((int) (currentSize * 100L / totalSize));
        }
    }

    @Override
    public void onStart() {
        if (onUpdateCheckListener != null) {
            onUpdateCheckListener.onDownloadStart();
        }
    }

    @Override
    public void onSuccess(File apk) {
        // Unbinds first, then rejects a file whose hash differs from pendingUpdateInfo by deleting
        // it and reporting an error.
        stopService();
        if (!matchesExpectedMd5(apk)) {
            apk.delete();
            if (onUpdateCheckListener != null) {
                onUpdateCheckListener.onError(new RuntimeException("apk md5 mismatch"));
            }
            return;
        }
        handlerDownloadSuccess(apk);
    }

    /**
     * A cached APK is reused only when an expected MD5 is given and the existing file's hash
     * matches it ignoring case. A mismatching or unreadable file is deleted and downloaded again.
     * Without an MD5, the file is always downloaded.
     */
    public void performUpdate(@NonNull UpdateInfo updateInfo) {
        String md5 = updateInfo.getMD5();
        if (!TextUtils.isEmpty(md5)) {
            String apkName = updateInfo.getApkName();
            File downloadDir = getDownloadDir(contextRef.get());
            File apkFile = new File(downloadDir, apkName);
            if (apkFile.exists()) {
                String fileMd5 = MD5Utils.getFileMD5(apkFile);
                if (!TextUtils.isEmpty(fileMd5)) {
                    if (updateInfo.getMD5().toLowerCase().equals(fileMd5.toLowerCase())) {
                        handlerDownloadSuccess(apkFile);
                        return;
                    }
                }
                apkFile.delete();
            }
        }
        download(updateInfo);
    }

    public void setOnUpdateCheckListener(OnUpdateCheckListener onUpdateCheckListener) {
        this.onUpdateCheckListener = onUpdateCheckListener;
    }

    /**
     * Collects the optional lifecycle owner, dialog adapter and listener. build applies the
     * listener through the setter.
     */
    public static class Builder {
        LifecycleOwner lifecycleOwner;
        Context context;
        UpdateDialogAdapter adapter;
        OnUpdateCheckListener listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public AppUpdater build() {
            AppUpdater appUpdater = new AppUpdater(context, lifecycleOwner, adapter);
            appUpdater.setOnUpdateCheckListener(listener);
            return appUpdater;
        }

        public Builder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
            return this;
        }

        public Builder setOnUpdateCheckListener(OnUpdateCheckListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUpdateDialogAdapter(UpdateDialogAdapter adapter) {
            this.adapter = adapter;
            return this;
        }
    }
}
