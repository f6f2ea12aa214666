/*
 * Starts a token request for an access key, with AccessTokenObserver turning the reply into the
 * given callback.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.sdk.event.OnAccessAuthCallback;

public class AccessTokenRequester {

    public static void requestAccessToken(String accessKey, OnAccessAuthCallback onAccessAuthCallback) {
        HttpRequests.getTokenWithAccessKey2(accessKey, new AccessTokenObserver(onAccessAuthCallback));
    }
}
