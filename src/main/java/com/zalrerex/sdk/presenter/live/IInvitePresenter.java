/*
 * Invitation card and ranking, answered asynchronously through Callback; the ranking is paged with
 * a first-page call, a next-page call and a settable page size.
 */
package com.zalrerex.sdk.presenter.live;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;

import java.util.List;

/**
 * 邀请卡与邀请榜
 */
public interface IInvitePresenter extends IPresenter {
    void getInvitationCardInfo(Callback<InvitationCardInfo> callback);

    void getFirstPageInvitationList(Callback<List<InvitationItem>> callback);

    void getNextPageInvitationList(Callback<List<InvitationItem>> callback);

    void setPageSize(int pageSize);
}
