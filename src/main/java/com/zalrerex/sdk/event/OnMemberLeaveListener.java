package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.User;

/**
 * A member left the room.
 */
public interface OnMemberLeaveListener {
    void onMemberLeave(User user);
}
