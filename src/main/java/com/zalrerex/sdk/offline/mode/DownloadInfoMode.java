/*
 * Mutable record for one offline download item: identifiers, sizes, file and progress counters,
 * the lists of file, simple-file and mp4 URLs, and a Runnable task to run it. state is volatile,
 * so a write by one thread is seen by others reading it without locking.
 */
package com.zalrerex.sdk.offline.mode;

import java.util.List;

public class DownloadInfoMode {
    public String id;
    public String infoId;
    public String ctype;
    public String type;
    public String token;
    public String cid;
    public String pid;
    public String xid;
    public String thumbnailImageUrl;
    public String title;
    public long totalSize;
    public int duration;
    /**
     * 已下载文件总大小
     */
    public long finishSize;
    /**
     * 当前下载文件长度
     *
     * @deprecated
     */
    @Deprecated
    public long currentLenth;
    public int pn;
    public int finishNum;
    public int totalNum;
    public String rid;
    public String videoType;

    /**
     * 下载状态
     */
    public volatile int state;

    public String uid;

    /**
     * 下载文件url列表
     */
    public List<String> urlList;

    public List<String> simpleFileUrlList;

    public List<String> mp4Urllist;

    public Runnable task;
}
