package com.zalrerex.sdk.event;

/**
 * The room's like total changed (server total plus the room's fake likes).
 */
public interface OnLikeListener {
    void onReceiveLikeTotal(int totalNumber);
}
