package com.zalrerex.sdk.event;

/**
 * Result of loading one page of playback chat, questions or chapters: the number of items
 * loaded, or the reason nothing was loaded.
 */
public interface HtDispatchPlaybackMsgListener {
    void getPlaybackMsgSuccess(int count);

    void getPlaybackMsgFail(String msg);
}
