package com.zalrerex.sdk.consts;

/**
 * What the SDK is started for: a normal live, a mixed live (stream with small-class video), an
 * RTC live, or a playback.
 */
public enum TFMode {
    LIVE_MIX,
    LIVE_NORMAL,
    LIVE_RTC,
    PLAYBACK_NORMAL
}
