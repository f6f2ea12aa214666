/*
 * Plain live room with no behaviour of its own: both constructors pass straight to the shared room
 * presenter, and the second one passes no context.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 普通直播：直播流视频、白板、聊天与互动
 */
public class NormalLiveSdk extends LiveRoomPresenter {

    public NormalLiveSdk(Context context, ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(context, videoContainer, pptContainer, token);
    }

    public NormalLiveSdk(ViewGroup videoContainer, ViewGroup pptContainer, String token) {
        super(videoContainer, pptContainer, token);
    }
}
