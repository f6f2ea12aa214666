/*
 * Holds decoder names and implementations, the player name and a MediaMeta in public fields.
 */
package com.zalrerex.media.player;

public class MediaInfo {
    public String mVideoDecoder;
    public String mAudioDecoder;

    public String mVideoDecoderImpl;
    public String mAudioDecoderImpl;
    public String mMediaPlayerName;
    public MediaMeta mMeta;
}
