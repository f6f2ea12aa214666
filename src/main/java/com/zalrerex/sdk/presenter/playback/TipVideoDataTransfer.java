/*
 * Converts TipVideoData into the list of intro video addresses, their total duration in whole
 * seconds and a skip flag. All three are computed once in the constructor and exposed by getters
 * or packed into an ADConfig. A null TipVideoData yields no addresses, 0 seconds and no skipping.
 */
package com.zalrerex.sdk.presenter.playback;

import com.zalrerex.sdk.config.ADConfig;
import com.zalrerex.sdk.model.bean.TipVideoData;
import com.zalrerex.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 把回放的片头（广告）视频配置转为播放所需的地址、总时长与是否可跳过
 */
public class TipVideoDataTransfer {
    private final List<String> urls = new ArrayList<>();
    private int duration = 0;
    private final boolean skipAD;

    public TipVideoDataTransfer(TipVideoData tipVideoData) {
        // Each video of the list contributes its first address; the durations (seconds, possibly
        // with a fraction) add up to the total.
        List<TipVideoData.VideoListBean> videoList = tipVideoData == null ? null : tipVideoData.getVideoList();
        if (videoList != null) {
            float total = 0f;
            for (TipVideoData.VideoListBean video : videoList) {
                // A video with a null or empty address list is skipped entirely, so its duration
                // is not counted either.
                if (video == null || video.getUrl() == null || video.getUrl().isEmpty()) {
                    continue;
                }
                urls.add(video.getUrl().get(0));
                // Durations are added as floats and truncated once at the end: 2.5 + 3.7 = 6.2
                // gives 6, whereas truncating each would give 5; a value that StringUtil.getFloat
                // cannot read uses the default 0f.
                total += StringUtil.getFloat(video.getDuration(), 0f);
            }
            duration = (int) total;
        }
        TipVideoData.ConfigBean config = tipVideoData == null ? null : tipVideoData.getConfig();
        // Skipping is allowed only when the skip config exists and its enable is exactly 1.
        skipAD = config != null && config.getTipVideoSkip() != null && config.getTipVideoSkip().getEnable() == 1;
    }

    /**
     * 片头视频地址，按播放顺序
     */
    public List<String> getUrls() {
        return urls;
    }

    /**
     * 总时长（秒）
     */
    public int getDuration() {
        return duration;
    }

    public boolean isSkipAD() {
        return skipAD;
    }

    public ADConfig toADConfig() {
        return new ADConfig(duration, skipAD);
    }
}
