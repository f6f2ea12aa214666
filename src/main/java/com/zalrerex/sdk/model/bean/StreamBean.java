/*
 * Describes where a live stream can be pulled from, bound from JSON by Gson: a domain, app and
 * path, a query string, per-protocol hosts and extra per-format addresses. Every class here is
 * Serializable with a fixed serialVersionUID. The nested classes being Serializable lets a
 * StreamBean with ext or hosts set be serialized.
 */
package com.zalrerex.sdk.model.bean;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.io.Serializable;

public class StreamBean implements Serializable {
    private static final long serialVersionUID = 8846128106680126420L;
    /**
     * Each SerializedName equals its field name, so renaming a field keeps the JSON key.
     */
    @SerializedName("ext")
    public extData ext;
    @SerializedName("domain")
    public String domain;
    @SerializedName("hosts")
    public hostsData hosts;
    @SerializedName("app")
    public String app;
    @SerializedName("path_265")
    public String path_265;
    @SerializedName("path")
    public String path;
    @SerializedName("type")
    public int type;
    @SerializedName("query")
    public String query;

    public static StreamBean objectFromData(String str) {

        return new Gson().fromJson(str, StreamBean.class);
    }

    public static class extData implements Serializable {
        private static final long serialVersionUID = 4738679272939300967L;
        public String flv;
        public String m3u8_265;
        public String flv_265;
        public String m3u8;
    }

    public static class hostsData implements Serializable {
        private static final long serialVersionUID = 737037352564851744L;
        public String rtmp;
        public String flv;
        public String hls;
    }
}
