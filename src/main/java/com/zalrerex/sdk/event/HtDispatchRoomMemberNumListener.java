package com.zalrerex.sdk.event;

/**
 * Number of members in the room.
 */
public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
