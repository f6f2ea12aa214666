package com.zalrerex.sdk.event;

/**
 * The current user was kicked out of the room.
 */
public interface OnMemberKickListener {
    void onMemberKick();
}
