package com.zalrerex.sdk.presenter.live;

import com.zalrerex.common.utils.SPUtils;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Response handler for preventCheatingSignIn. signType is the funcType of that request.
 */
class PreventCheatingSignInPresenterImpl$1 extends BaseObserver<ResponseBody> {
    final PreventCheatingSignInPresenterImpl presenter;
    final Callback callback;
    final int signType;

    PreventCheatingSignInPresenterImpl$1(PreventCheatingSignInPresenterImpl presenter, Callback callback, int funcType) {
        super();
        this.presenter = presenter;
        this.callback = callback;
        this.signType = funcType;
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs even when no callback was given.
        super.onError(e);
        if (callback == null) {
            return;
        }
        callback.failed(e.getMessage());
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        super.onNext(responseBody);
        if (callback == null) {
            return;
        }
        if (responseBody == null) {
            callback.failed("提交失败");
            return;
        }
        try {
            // string() consumes the body, so it is read once. The same text is then passed to
            // success().
            String response = responseBody.string();
            JSONObject object = new JSONObject(response);
            // A missing "code" reads as 0 and counts as success.
            if (object.optInt("code") != 0) {
                callback.failed("提交失败");
                return;
            }
            // Only type 1 removes the stored course id, and only after a code-0 reply. The file
            // and key names match the presenter's constants.
            if (signType == 1) {
                SPUtils.remove(presenter.context, "Prevent_Cheating", "prevent_cheating_course_id");
            }
            callback.success(response);
        } catch (Exception e) {
            callback.failed(e.getMessage());
        }
    }
}
