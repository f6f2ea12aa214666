/*
 * Holds a notice's time and content as strings. Instances are parsed from JSON by Gson, created
 * empty and filled by setters, or rebuilt from an Android Parcel. The parcel constructor,
 * readFromParcel and writeToParcel all use the order time, then content, and must stay aligned.
 */
package com.zalrerex.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Module:   NoticeEntity
 * 公告
 *
 */
public class NoticeEntity implements Parcelable,Serializable {


    private static final long serialVersionUID = -6351705053026716136L;
    // {"time":1452241062619,"content":"\u6682\u65e0\u516c\u544a"}
    private String time;
    private String content;

    public NoticeEntity() {
    }

    /**
     * Reads time, then content, mirroring writeToParcel. A new field must go at the same position
     * here, in readFromParcel and in writeToParcel.
     */
    protected NoticeEntity(Parcel in) {
        time = in.readString();
        content = in.readString();
    }

    public static final Creator<NoticeEntity> CREATOR = new Creator<NoticeEntity>() {
        @Override
        public NoticeEntity createFromParcel(Parcel in) {
            return new NoticeEntity(in);
        }

        @Override
        public NoticeEntity[] newArray(int size) {
            return new NoticeEntity[size];
        }
    };

    /**
     * Gson's String handling accepts a numeric JSON time, as in the sample, and stores its text
     * form.
     */
    public static NoticeEntity objectFromData(String str) {

        return new Gson().fromJson(str, NoticeEntity.class);
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    /**
     * Refills an existing instance in place, using the same read order as the parcel constructor.
     */
    public void readFromParcel(Parcel _reply) {
        time = _reply.readString();
        content = _reply.readString();
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Example: time "1452241062619" and content "hi" give "1452241062619      hi      ". A
        // null field prints as "null".
        return getTime() + "      " + getContent() + "      ";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeString(content);
    }
}
