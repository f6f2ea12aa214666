package com.zalrerex.cloudlive.rtclive.play.live.rtc.adapter;

/**
 * The two pictures of a one-to-one class (the teacher's and the user's) beside the whiteboard,
 * shown as the one-to-many row shows its members.
 */
public class OTOVideoAdapter extends OTMVideoAdapter {
}
