/*
 * Carries the id of an appended playback download together with a running count of successful
 * appends, so an observer can tell repeated appends apart.
 */
package com.zalrerex.cloudlive.extra.viewmodel;

/**
 * 追加下载任务事件
 */
public class AppendDownloadEvent {
    private String id;
    private int downloadCount;

    public AppendDownloadEvent(String id, int downloadCount) {
        this.id = id;
        this.downloadCount = downloadCount;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public String getId() {
        return id;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setId(String id) {
        this.id = id;
    }
}
