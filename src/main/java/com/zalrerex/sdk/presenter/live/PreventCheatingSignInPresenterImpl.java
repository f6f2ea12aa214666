/*
 * Listens on the socket for the "sign:loop:prevent:cheat" push and passes its validTime to the
 * registered listener. It also submits the anti-cheating sign-in over HTTP. The constructor
 * registers the socket listener at once, so a push that arrives before
 * setOnPreventCheatingSignInListener is called is dropped. destroy unregisters and drops the
 * socket manager, and no pushes are delivered after that. SignInObserver judges the HTTP reply and
 * reports through the caller's Callback; for sign type 1 on success it also removes the stored
 * course id from shared preferences.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;

import com.zalrerex.common.utils.SPUtils;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnPreventCheatingSignInListener;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.PreventCheatInfo;
import com.zalrerex.sdk.socket.SocketManager;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public class PreventCheatingSignInPresenterImpl implements Emitter.Listener {
    /**
     * Kept so the observer can reach shared preferences after the request completes.
     */
    final Context context;
    private static final long timeoutMillis = 60 * 1000;
    private SocketManager socketManager;
    private PreventCheatInfo cheatInfo;
    private OnPreventCheatingSignInListener listener;
    private long timestamp;
    private int state;

    /**
     * Preference file and key of the stored course id that a successful type-1 sign-in removes.
     */
    private static final String prefsName = "Prevent_Cheating";
    private static final String courseIdKey = "prevent_cheating_course_id";

    public PreventCheatingSignInPresenterImpl(Context context) {
        this.context = context;
        socketManager = SocketManager.getInstance();

        //添加socket监听
        addSocketListener();
    }

    private void addSocketListener() {
        if (socketManager == null) {
            return;
        }

        socketManager.on("sign:loop:prevent:cheat", this);
    }

    private void removeSocketListener() {
        if (socketManager == null) {
            return;
        }

        socketManager.off("sign:loop:prevent:cheat", this);
    }

    @Override
    public void call(Object... args) {
        if (args == null) {
            return;
        }

        for (Object arg : args) {
            // Each argument is cast straight to JSONObject; any other type throws
            // ClassCastException here.
            JSONObject data = (JSONObject) arg;
            String cmd = data.optString("cmd");
            JSONObject argsObj = data.optJSONObject("args");
            if (argsObj == null) {
                continue;
            }
            // validTime comes from the nested "args" object and is 0 when absent. The listener is
            // called on the thread that delivers the socket event, not posted to the UI thread.
            if (cmd.equals("sign:loop:prevent:cheat")) {
                int validTime = argsObj.optInt("validTime");
                if (listener != null) {
                    listener.onPreventCheatingSignIn(validTime);
                }
            }
        }
    }

    public void destroy() {
        removeSocketListener();
        // With the manager null, later add or remove calls return early.
        socketManager = null;
    }

    public void preventCheatingSignIn(int funcType, final Callback callback) {
        // funcType travels into the observer as signType, which decides whether the stored course
        // id is cleared.
        HttpRequests.preventCheatingSignIn2(funcType, new SignInObserver(this, callback, funcType));
    }

    public void setOnPreventCheatingSignInListener(OnPreventCheatingSignInListener listener) {
        this.listener = listener;
    }

    static class SignInObserver extends BaseObserver<ResponseBody> {
        final PreventCheatingSignInPresenterImpl presenter;
        final Callback callback;
        final int signType;

        SignInObserver(PreventCheatingSignInPresenterImpl presenter, Callback callback, int funcType) {
            this.presenter = presenter;
            this.callback = callback;
            this.signType = funcType;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Without a callback the error only reaches BaseObserver.
            if (callback == null) {
                return;
            }
            callback.failed(e.getMessage());
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            super.onNext(responseBody);
            // A null callback returns before the body is read, so the preference entry is not
            // removed either.
            if (callback == null) {
                return;
            }
            if (responseBody == null) {
                callback.failed("提交失败");
                return;
            }
            try {
                // string() reads the whole body; the same text is parsed here and then handed to
                // success unchanged.
                String response = responseBody.string();
                JSONObject object = new JSONObject(response);
                if (object.optInt("code") != 0) {
                    callback.failed("提交失败");
                    return;
                }
                // Only type 1 removes the stored course id, and only after a code-0 reply.
                if (signType == 1) {
                    SPUtils.remove(presenter.context, prefsName, courseIdKey);
                }
                callback.success(response);
            } catch (Exception e) {
                // Reading or parsing failures, such as a body that is not JSON, end up here.
                callback.failed(e.getMessage());
            }
        }
    }
}
