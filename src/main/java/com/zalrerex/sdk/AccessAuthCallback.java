/*
 * Receives the result of exchanging the access key for a token. On success it stores the token in
 * the sdk's presenter and in MtConfig before starting the load. On failure it forwards the message
 * to the caller's listener, if one was given.
 */
package com.zalrerex.sdk;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.OnAccessAuthCallback;
import com.zalrerex.sdk.event.OnAccessAuthFailCallback;

/**
 * initWithAccessKey的结果：拿到token后交给已创建的sdk并开始加载，失败时通知调用者
 */
class AccessAuthCallback implements OnAccessAuthCallback {
    final HtSdk sdk;
    final OnAccessAuthFailCallback listener;

    AccessAuthCallback(HtSdk sdk, OnAccessAuthFailCallback listener) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String token) {
        // The sdk may have been released while the key was exchanged; then the token is dropped.
        if (sdk.presenter == null) {
            return;
        }
        sdk.presenter.mToken = token;
        MtConfig.token = token;
        sdk.load();
    }

    @Override
    public void onFail(String msg) {
        if (listener != null) {
            listener.onFail(msg);
        }
    }
}
