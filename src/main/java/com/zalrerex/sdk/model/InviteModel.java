/*
 * Requests the invitation card and pages of the invitation ranking. Each method wraps the caller's
 * callback in a Callback adapter and builds an observer that also holds this model. It stores that
 * observer in the inherited observer field, then starts the HTTP request with it. Success results
 * go to onDataLoaded and failure messages go to onError.
 */
package com.zalrerex.sdk.model;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;
import com.zalrerex.sdk.presenter.live.BaseModelLoadingCallback;
import com.zalrerex.sdk.presenter.live.PageModelLoadingCallback;
import com.zalrerex.sdk.presenter.live.ResultPage;

import java.util.List;

/**
 * 邀请卡信息与邀请榜（分页）的请求
 */
public class InviteModel extends BaseModel {

    /**
     * Only the card data is forwarded; the card callback gets no paging wrapper.
     */
    public void getInvitationCardInfo(String token, final BaseModelLoadingCallback<InvitationCardInfo> callback) {
        InvitationCardObserver cardObserver = new InvitationCardObserver(this, new Callback<InvitationCardInfo>() {
            @Override
            public void success(InvitationCardInfo info) {
                callback.onDataLoaded(info);
            }

            @Override
            public void failed(String msg) {
                callback.onError(msg);
            }
        });
        // The field is assigned before the request starts. A later request on the same model
        // replaces the observer kept here.
        observer = cardObserver;
        HttpRequests.getInvitationCardInfo2(token, cardObserver);
    }

    /**
     * The answer carries no page number, so the page is the one asked for.
     */
    public void getInviteList(String token, final int page, int pageSize, final PageModelLoadingCallback<InvitationItem> callback) {
        // page and callback are final because the anonymous Callback captures them; pageSize only
        // goes into the request.
        InviteListObserver listObserver = new InviteListObserver(this, new Callback<List<InvitationItem>>() {
            @Override
            public void success(List<InvitationItem> list) {
                // For example, asking for page 2 yields a ResultPage(2, list) whatever the list
                // holds; the list is passed on as received.
                callback.onDataLoaded(new ResultPage<>(page, list));
            }

            @Override
            public void failed(String msg) {
                callback.onError(msg);
            }
        });
        observer = listObserver;
        HttpRequests.getInviteList2(token, page, pageSize, listObserver);
    }
}
