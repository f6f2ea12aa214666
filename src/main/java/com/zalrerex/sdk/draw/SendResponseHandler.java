/*
 * Relays the HTTP outcome of one SendTask to that task's callback. onNext reads the response body
 * as a string for onSuccess, while onError or a failed read reports through onFailure. Without a
 * callback every result is ignored.
 */
package com.zalrerex.sdk.draw;

import com.zalrerex.sdk.http.BaseObserver;

import java.io.IOException;

import okhttp3.ResponseBody;

class SendResponseHandler extends BaseObserver {
    final SendTask task;

    SendResponseHandler(SendTask task) {
        this.task = task;
    }

    public void onResponse(ResponseBody body) {
        // A null body is skipped silently, so the callback then gets neither success nor failure.
        if (task.callback == null || body == null) {
            return;
        }
        String data;
        try {
            // string() consumes the body, which can be read only once.
            data = body.string();
        } catch (IOException e) {
            task.callback.onFailure(e.toString());
            return;
        }
        task.callback.onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (task.callback == null) return;
        task.callback.onFailure(e.toString());
    }

    @Override
    public void onNext(Object o) {
        // Each emitted item is cast to ResponseBody; anything else throws ClassCastException.
        onResponse((ResponseBody) o);
    }
}
