/*
 * Holds one volume report: the on-stage user's volume (0 to 100), their xid and the channel's
 * total volume.
 */
package com.zalrerex.sdk.rtc.entity;

/**
 * 上台用户的音量（0-100）与频道总音量
 */
public class AudioVolumeEntity {
    public int xid;
    public int volume;
    public int totalVolume;

    public AudioVolumeEntity(int xid, int volume, int totalVolume) {
        this.xid = xid;
        this.volume = volume;
        this.totalVolume = totalVolume;
    }
}
