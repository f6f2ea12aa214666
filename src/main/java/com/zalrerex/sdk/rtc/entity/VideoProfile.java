/*
 * Parses the camera or desktop video settings (size, frame rate, bitrate) from JSON, and gives
 * their aspect ratio either as sent or reduced from width and height.
 */
package com.zalrerex.sdk.rtc.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * rtc视频参数
 */
public class VideoProfile {
    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    private AspectRatio aspectRatio;

    /**
     * Null, empty or unparseable input gives null.
     */
    public static VideoProfile parseData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return new Gson().fromJson(str, VideoProfile.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The ratio sent with the profile, or width:height reduced, e.g. 640 x 480 gives 4:3.
     */
    public AspectRatio getAspectRatio() {
        if (aspectRatio == null) {
            // Reduces by the greatest common divisor, e.g. 1280 x 720 gives 80 and so 16:9. With
            // both sizes 0 the divisor is 0 and the ratio stays 0:0. The result is kept, so later
            // changes to width or height do not change it.
            int divisor = gcd(width, height);
            aspectRatio = divisor > 0 ? new AspectRatio(width / divisor, height / divisor) : new AspectRatio(width, height);
        }
        return aspectRatio;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    public static class AspectRatio {
        private int w;
        private int h;

        public AspectRatio(int w, int h) {
            this.w = w;
            this.h = h;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }
    }
}
