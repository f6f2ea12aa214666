package com.zalrerex.media.player.a;

import com.zalrerex.media.player.e.StatsFactory;

/**
 * The player library's settings, shared by every player: the caller's access key and app id
 * (checked with each URL by ValidationClient), whether the stream is live, and the statistics
 * context.
 */
public class PlayerConfig {
    public static StatsFactory stats;
    public static boolean live;
    public static String accessKey;
    public static String appId;
}
