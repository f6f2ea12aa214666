package com.zalrerex.sdk.event;

/**
 * Video connection listener that the video views hold.
 */
public interface VideoConnectListener {
}
