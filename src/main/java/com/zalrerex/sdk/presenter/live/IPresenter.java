/*
 * Base contract holding only destroy(), which the live-room feature presenters extend.
 */
package com.zalrerex.sdk.presenter.live;

/**
 * 直播间功能presenter，随直播间释放
 */
public interface IPresenter {
    void destroy();
}
