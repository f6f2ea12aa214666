package com.zalrerex.media.player;

/**
 * The metadata of a media (MediaInfo.mMeta); the player reports none yet.
 */
public class MediaMeta {
}
