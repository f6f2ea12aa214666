package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NetWorkEntity;

/**
 * Result of asking for the network lines to choose from.
 */
public interface OnGetNetworkChoicesCallback {
    void onGetChoicesSuccess(NetWorkEntity netWorkEntity);

    void onGetChoicesError(String error);
}
