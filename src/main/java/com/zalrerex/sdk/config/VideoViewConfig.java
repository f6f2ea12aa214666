package com.zalrerex.sdk.config;

/**
 * Settings of the container the ad video is shown in (HtSdk.setADVideoContainerConfig).
 */
public class VideoViewConfig {
}
