package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.PopupItem;

/**
 * A playback popup whose time has come.
 */
public interface PlaybackPopupListener {
    void onPopupData(PopupItem popupItem);
}
