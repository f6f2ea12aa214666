package com.zalrerex.sdk.module;

import android.view.ViewGroup;

/**
 * What HtLifeLiveSdk.init needs: the room's access token and the containers the video, the
 * desktop share and the whiteboard are drawn in, with the scale modes of the two videos.
 */
public class InitParams {
    public String token;
    public ViewGroup videoViewContainer;
    public ViewGroup desktopVideoContainer;
    public ViewGroup whiteboardViewContainer;
    public int videoScaleMode;
    public int desktopVideoScaleMode;
}
