/*
 * Static codes for live (4) and playback (5) play modes; the fields are not final.
 */
package com.zalrerex.cloudlive.extra.consts;

public class PlayType {

    public static int LIVE = 4;

    public static int PLAYBACK = 5;

}
