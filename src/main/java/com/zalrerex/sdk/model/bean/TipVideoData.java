/*
 * Holds tip video settings: an enable flag, a name, a skip option under config, and lists of video
 * ids and video entries with duration and URLs. Gson fills the private fields directly, and the
 * setters let code build or change an instance by hand.
 */
package com.zalrerex.sdk.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

public class TipVideoData {

    private int enable;
    private String name;

    private ConfigBean config;

    private List<String> videoIds;
    private List<VideoListBean> videoList;

    /**
     * Null or empty input yields a fresh instance with enable 0 and every other field null, so
     * callers get an object. Non-empty text goes to Gson, which throws on malformed JSON and
     * returns null for the literal null.
     */
    public static TipVideoData objectFromData(String value) {
        if (TextUtils.isEmpty(value)) return new TipVideoData();
        return new Gson().fromJson(value, TipVideoData.class);
    }

    public ConfigBean getConfig() {
        return config;
    }

    public int getEnable() {
        return enable;
    }

    public String getName() {
        return name;
    }

    public List<String> getVideoIds() {
        return videoIds;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoIds(List<String> videoIds) {
        this.videoIds = videoIds;
    }

    public void setVideoList(List<VideoListBean> videoList) {
        this.videoList = videoList;
    }

    public static class ConfigBean {
        /**
         * Null unless the config object in the JSON has a tipVideoSkip key.
         */
        private TipVideoSkipBean tipVideoSkip;

        public TipVideoSkipBean getTipVideoSkip() {
            return tipVideoSkip;
        }

        public void setTipVideoSkip(TipVideoSkipBean tipVideoSkip) {
            this.tipVideoSkip = tipVideoSkip;
        }

        public static class TipVideoSkipBean {
            private int enable;
            private String name;

            public int getEnable() {
                return enable;
            }

            public String getName() {
                return name;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class VideoListBean {
        /**
         * Kept as text, so Gson accepts a quoted duration or stores an unquoted number in its
         * string form.
         */
        private String duration;
        private List<String> url;

        public String getDuration() {
            return duration;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
