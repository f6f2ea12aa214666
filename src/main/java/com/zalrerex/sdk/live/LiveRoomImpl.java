/*
 * Extends the shared live room presenter with a like presenter and an invite presenter, both
 * created in the constructor. The like counts are seeded from the live manager in applyConfig(),
 * and the private chat calls go straight to that manager. Every public method checks its presenter
 * or manager for null and otherwise does nothing, which covers calls after release().
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.LifeConfig;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.OnPrivateChatConversationListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.sdk.module.InvitationItem;
import com.zalrerex.sdk.presenter.live.InvitePresenterImpl;
import com.zalrerex.sdk.presenter.live.LikePresenterImpl;

import java.util.List;

/**
 * "Life" live room driven by HtLifeLiveSdk: the normal live room (video, whiteboard, socket,
 * chat, questions, pop-ups, lines) plus what only the life screens use: likes, the invitation
 * card and invite ranking, and private chat with customer service.
 * <p>
 * Likes: the room's total (server likes plus the room's fake likes) is handed to the like listener
 * once the room has loaded; later totals arrive as like:put.
 */
public class LiveRoomImpl extends LiveRoomPresenter {
    private LikePresenterImpl likePresenter;
    private InvitePresenterImpl invitePresenter;

    public LiveRoomImpl(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token) {
        // The base constructor takes the video container before the whiteboard container, the
        // reverse of this constructor's parameter order, so the two are swapped here.
        super(context, videoContainer, whiteboardContainer, token);
        likePresenter = new LikePresenterImpl();
        invitePresenter = new InvitePresenterImpl(token);
    }

    @Override
    protected void applyConfig() {
        super.applyConfig();
        // The fake count is set before the server total is dispatched, so the first total the
        // listener sees already includes the fake likes.
        if (liveManager != null && likePresenter != null) {
            likePresenter.setFakeLikeCount(liveManager.getFakeLikeTotal());
            likePresenter.dispatchLikeTotal(liveManager.getLikeTotal());
        }
    }

    public LifeConfig getLifeConfig() {
        return liveManager != null ? liveManager.getLifeConfig() : null;
    }

    /**
     * 点赞，count 个赞攒到一起发给服务器，回调立即得到本地的总数
     */
    public void sendLike(int count, Callback<Integer> callback) {
        if (likePresenter != null) {
            // Once release() has cleared the presenter nothing is sent and the callback is never
            // called.
            likePresenter.sendLikePut(mToken, count, callback);
        }
    }

    public void getInvitationCardInfo(Callback<InvitationCardInfo> callback) {
        if (invitePresenter != null) {
            invitePresenter.getInvitationCardInfo(callback);
        }
    }

    public void getFirstPageInvitationList(Callback<List<InvitationItem>> callback) {
        if (invitePresenter != null) {
            invitePresenter.getFirstPageInvitationList(callback);
        }
    }

    public void getNextPageInvitationList(Callback<List<InvitationItem>> callback) {
        if (invitePresenter != null) {
            invitePresenter.getNextPageInvitationList(callback);
        }
    }

    public void setInvitationListPageSize(int size) {
        if (invitePresenter != null) {
            invitePresenter.setPageSize(size);
        }
    }

    public void getPrivateChatList(int limit, Callback<List<ChatEntity>> callback) {
        if (liveManager != null) {
            liveManager.getPrivateChatList(limit, callback);
        }
    }

    public void getPrivateChatConversationList() {
        if (liveManager != null) {
            liveManager.getPrivateChatConversationList();
        }
    }

    public void setPrivateChatRead(String uid) {
        if (liveManager != null) {
            liveManager.setPrivateChatRead(uid);
        }
    }

    public void setOnPrivateChatConversationListener(OnPrivateChatConversationListener listener) {
        // When the live manager is null the listener is not stored anywhere, so it has to be set
        // again once the manager exists.
        if (liveManager != null) {
            liveManager.setOnPrivateChatConversationListener(listener);
        }
    }

    @Override
    public void release() {
        // The base room is released first. The two presenters are then destroyed and cleared, so
        // later like and invitation calls fall into their null checks.
        super.release();
        if (likePresenter != null) {
            likePresenter.destroy();
            likePresenter = null;
        }
        if (invitePresenter != null) {
            invitePresenter.destroy();
            invitePresenter = null;
        }
    }
}
