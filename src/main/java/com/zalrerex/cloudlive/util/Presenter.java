package com.zalrerex.cloudlive.util;

import android.content.Context;

import com.zalrerex.cloudlive.contract.ProgressView;
import com.zalrerex.http.callback.SimpleCallBack;
import com.zalrerex.http.exception.ApiException;
import com.zalrerex.noncoresdk.NonCoreSDK;
import com.zalrerex.noncoresdk.bean.LoginBean;

/**
 * The login of the mode choice screen (ChooseLogInActivity), shared by its login pages.
 */
public class Presenter {
    private static Presenter instance;
    private boolean released;

    public static synchronized Presenter getInstance() {
        if (instance == null) {
            instance = new Presenter();
        }
        return instance;
    }

    /**
     * The screen is gone: a login still running is not reported to it.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance.released = true;
            instance = null;
        }
    }

    /**
     * Logs in to a room or course by its id, password and nickname (login API), with the
     * screen's progress shown meanwhile.
     */
    public void logIn(Context context, String id, String password, String nickname, final ProgressView view,
                      final SimpleCallBack<LoginBean> callBack) {
        view.showProgress();
        NonCoreSDK.login(UniqueIdWrapper.getUniqueId(context), id, password, nickname, null, new SimpleCallBack<LoginBean>() {
            @Override
            public void onError(ApiException e) {
                if (!released) {
                    view.hideProgressOnError();
                    callBack.onError(e);
                }
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                if (!released) {
                    view.hideProgress();
                    callBack.onSuccess(loginBean);
                }
            }
        });
    }
}
