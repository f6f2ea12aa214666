/*
 * Decodes a scanned QR code URL through NonCoreSDK. It reports loading, then either the decoded
 * ScanQRLoginBean or an error, to the listener passed in.
 */
package com.zalrerex.cloudlive.extra.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.zalrerex.cloudlive.rtclive.base.BaseRequestStateViewModel;
import com.zalrerex.cloudlive.rtclive.base.interfaces.OnRequestListener;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.NonCoreSDK;
import com.zalrerex.noncoresdk.bean.ScanQRLoginBean;

public class NewScanQRViewModel extends BaseRequestStateViewModel {
    public NewScanQRViewModel(@NonNull Application application) {
        super(application);
    }

    public void decodeUrl(final String url, final OnRequestListener onRequestListener) {
        // With no listener there is nobody to report to, so no request is sent.
        if (onRequestListener == null) {
            return;
        }
        // onLoading is always called before the request starts, so the UI can show progress before
        // any answer.
        onRequestListener.onLoading();
        NonCoreSDK.decodeScanUrl(url, new SimpleCallBack<ScanQRLoginBean>() {
            @Override
            public void onSuccess(ScanQRLoginBean scanQRLoginBean) {
                onRequestListener.onSuccess(scanQRLoginBean);

            }

            @Override
            public void onError(ApiException errInfo) {
                // Every failure is reported with code -1 and the exception's display message, so
                // callers cannot tell error kinds apart by code.
                onRequestListener.onError(-1, errInfo.getDisplayMessage());

            }
        });
    }
}
