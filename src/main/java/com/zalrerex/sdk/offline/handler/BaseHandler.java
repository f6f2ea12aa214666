package com.zalrerex.sdk.offline.handler;

import com.zalrerex.sdk.offline.mode.RequestParams;
import com.zalrerex.sdk.offline.mode.ResponseData;

/**
 * One request to the local playback server: handle keeps the request, lets the handler prepare
 * (read what it needs from the request) and returns its response, null when it has none.
 */
public abstract class BaseHandler {
    protected RequestParams params;

    public ResponseData handle(RequestParams params) {
        this.params = params;
        prepare();
        return respond();
    }

    void prepare() {
    }

    abstract ResponseData respond();
}
