/*
 * Represents one chapter as course name, page, thumbnail and time strings. objectFromData parses
 * them from JSON, and the TimedItem display time is the time string unchanged.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalrerex.sdk.data.TimedItem;

import java.io.Serializable;

public class ChapterEntity implements TimedItem, Serializable {
    private static final long serialVersionUID = 5179349293438134904L;
    /**
     * Gson fills this from the key "courseName", while the getter is named getCourse and the
     * setter setCourseName.
     */
    private String courseName;
    private String page;
    private String thumb;
    private String time;

    public ChapterEntity() {
    }

    public static ChapterEntity objectFromData(String str) {
        // Null or empty input returns null before Gson runs. Malformed JSON is not caught here, so
        // Gson's parse exception reaches the caller.
        if (TextUtils.isEmpty(str))
            return null;
        return new Gson().fromJson(str, ChapterEntity.class);
    }

    public String getCourse() {
        return this.courseName;
    }

    public String getPage() {
        return this.page;
    }

    @Override
    public String getShowTime() {
        return getTime();
    }

    public String getThumb() {
        return this.thumb;
    }

    public String getTime() {
        return this.time;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
