package com.zalrerex.sdk.event;

/**
 * The current user was forced out (logged in elsewhere).
 */
public interface OnMemberForceoutListener {
    void OnMemberForceout();
}
