package com.zalrerex.sdk.module;

/**
 * State of the media (audio/video) the teacher inserted into the live, kept so it can be shown
 * again on a new view: the last operation (-1 nothing to show, 0 applied, 1 play, 2 pause,
 * 3 seek, 4 stopped), the last command type, the media's id, address, document type, title and
 * duration, and the play position of the last operation.
 */
public class MediaData {
    private int operateType = -1;
    private int lastCmdType;
    private int id;
    private String url;
    private int docType;
    private String title;
    private int time;
    private int duration;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public int getLastCmdType() {
        return lastCmdType;
    }

    public void setLastCmdType(int lastCmdType) {
        this.lastCmdType = lastCmdType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDocType() {
        return docType;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
