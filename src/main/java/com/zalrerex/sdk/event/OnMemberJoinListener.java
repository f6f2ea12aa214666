package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.User;

/**
 * Another member joined the room.
 */
public interface OnMemberJoinListener {
    void OnMemberJoinOther(User user);
}
