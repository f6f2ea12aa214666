/*
 * Loads the invitation card and pages of the invitation list through InviteModel, passing the
 * stored token with each request. pageNum keeps the page number of the last page the model
 * returned. getFirstPageInvitationList loads page 1, and getNextPageInvitationList asks for the
 * page after the stored one. After destroy releases the model, each call fails at once with a
 * fixed message.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.model.InviteModel;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;

import java.util.List;

public class InvitePresenterImpl implements IInvitePresenter {
    String token;
    /**
     * Updated only on a successful load. After page 1 loads the next call requests page 2, and
     * after a failed request the next call asks for the same page again.
     */
    int pageNum = 0;
    private int pageSize = 10;

    private InviteModel model;

    public InvitePresenterImpl(String token) {
        this.token = token;
        model = new InviteModel();
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.release();
            model = null;
        }
    }

    @Override
    public void getFirstPageInvitationList(Callback<List<InvitationItem>> callback) {
        loadInvitationPage(1, callback);
    }

    @Override
    public void getInvitationCardInfo(final Callback<InvitationCardInfo> callback) {
        // A null model means destroy already ran, so the request fails at once and never reaches
        // the model.
        if (model == null) {
            callback.failed("数据加载失败");
            return;
        }

        model.getInvitationCardInfo(token, new BaseModelLoadingCallback<InvitationCardInfo>() {
            @Override
            public void onError(String msg) {
                if (callback != null) callback.failed(msg);
            }

            @Override
            public void onDataLoaded(InvitationCardInfo result) {
                if (callback != null) callback.success(result);
            }
        });
    }

    private void loadInvitationPage(int page, final Callback<List<InvitationItem>> callback) {
        if (model == null) {
            callback.failed("数据加载失败");
            return;
        }

        model.getInviteList(token, page, pageSize, new PageModelLoadingCallback<InvitationItem>() {
            @Override
            public void onError(String msg) {
                if (callback != null) callback.failed(msg);
            }

            @Override
            public void onDataLoaded(ResultPage<InvitationItem> result) {
                // The page number comes from the result, not from the requested page, so paging
                // follows what the model reports.
                pageNum = result.pageNum;
                if (callback != null) callback.success(result.list);
            }
        });
    }

    @Override
    public void getNextPageInvitationList(Callback<List<InvitationItem>> callback) {
        loadInvitationPage(pageNum + 1, callback);
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setPageSize(int pageSize) {
        // Read at each request, so the new size applies only to loads made after this call.
        this.pageSize = pageSize;
    }
}
