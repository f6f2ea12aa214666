/*
 * String tags naming the kind of session or login: live, playback, temporary, or the live,
 * playback and course login variants.
 */
package com.zalrerex.cloudlive.extra.consts;

public class LoginType {

    public static final String LIVE = "live";
    public static final String PLAYBACK = "playback";
    public static final String TEMP_LOGIN = "tempLogin";
    public static final String LIVE_LOGIN = "liveLogin";
    public static final String PLAYBACK_LOGIN = "playbackLogin";
    public static final String COURSE_LOGIN = "courseLogin";

}
