package com.zalrerex.sdk.event;

/**
 * Player load state: the info code of buffering start, buffering end and similar events.
 */
public interface OnPlayerLoadStateChangeListener {
    void onPlayerLoadStateChange(int state);
}
