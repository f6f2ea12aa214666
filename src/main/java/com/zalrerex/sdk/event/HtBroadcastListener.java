package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.BroadcastEntity;

/**
 * System broadcasts of the live room.
 */
public interface HtBroadcastListener {
    void receiveBroadcast(BroadcastEntity broadcastEntity);
}
