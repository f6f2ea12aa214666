/*
 * Forwards a caller's Callback results whenever that callback is non-null; on success it also
 * triggers the room's live-end popup through the promotional image presenter.
 */
package com.zalrerex.sdk.live;

import com.zalrerex.sdk.event.Callback;

class LiveEndCallback implements Callback {
    final LiveRoomPresenter liveRoom;
    final Callback callback;

    LiveEndCallback(LiveRoomPresenter liveRoom, Callback callback) {
        this.liveRoom = liveRoom;
        this.callback = callback;
    }

    @Override
    public void failed(String error) {
        if (callback != null) {
            callback.failed(error);
        }
    }

    @Override
    public void success(Object obj) {
        if (callback != null) {
            callback.success(obj);
        }

        // The popup is skipped when the room has no manager or no promotional image presenter; the
        // caller has already been notified by then.
        if (liveRoom.liveManager == null || liveRoom.liveManager.getPromotionalImagePresenter() == null) {
            return;
        }

        liveRoom.liveManager.getPromotionalImagePresenter().dispatchLiveEndPopup();
    }
}
