package com.zalrerex.sdk.event;

/**
 * An anti-cheating sign-in was requested; the interval is passed.
 */
public interface OnPreventCheatingSignInListener {
    void onPreventCheatingSignIn(int interval);
}
