package com.zalrerex.utils;

import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.data.PlaybackDataManage;

/**
 * The playback clock as the playback lists' auto scroll (CheckListItemTime) reads it.
 */
public class LiveSDK {
    private static volatile LiveSDK instance;

    private LiveSDK() {
    }

    public static LiveSDK getInstance() {
        if (instance == null) {
            synchronized (LiveSDK.class) {
                if (instance == null) {
                    instance = new LiveSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Current playback position in whole seconds; 0 before anything plays.
     */
    public int getPlayTime() {
        return (int) (HtSdk.getInstance().getVideoCurrentTime() / 1000);
    }

    /**
     * Moves the auto-scrolling playback list to the current position.
     */
    public void playTime() {
        PlaybackDataManage.getInstance().setCurrentTime(getPlayTime());
    }
}
