/*
 * Holds one album entry as a serializable record and presents it as a TimedItem whose display time
 * is the duration rendered as text. Callers reach the fields only through plain getters and
 * setters, and no parsing happens here.
 */
package com.zalrerex.sdk.module;

import com.zalrerex.sdk.data.TimedItem;

import java.io.Serializable;

public class AlbumItemEntity implements TimedItem, Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * field changes.
     */
    private static final long serialVersionUID = -5607197900384360083L;
    
    private String accessToken;
    private int duration;
    private String id;
    /**
     * Boxed, so null means the value was never set, which is distinct from false.
     */
    private Boolean isPlaying;
    private String liveName;
    private String thumbSrc;
    private String title;

    public String getAccessToken() {
        return this.accessToken;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsPlaying() {
        return this.isPlaying;
    }

    public String getLiveName() {
        return this.liveName;
    }

    @Override
    public String getShowTime() {
        return String.valueOf(this.duration);
    }

    public String getThumbSrc() {
        return this.thumbSrc;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPlaying(Boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setThumbSrc(String thumbSrc) {
        this.thumbSrc = thumbSrc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
