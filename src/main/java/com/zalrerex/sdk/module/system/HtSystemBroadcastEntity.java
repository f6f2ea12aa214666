/*
 * Carries a system broadcast's message text and time as strings and makes it a Parcelable.
 * writeToParcel writes message then time, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads the two back in that same order.
 */
package com.zalrerex.sdk.module.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 系统广播消息
 *
 */
public class HtSystemBroadcastEntity extends HtBaseMessageEntity implements Parcelable {
    private String message;
    private String time;

    public HtSystemBroadcastEntity() {
    }

    /**
     * Reads message before time to mirror writeToParcel; changing one order without the other
     * would swap the two values.
     */
    protected HtSystemBroadcastEntity(Parcel in) {
        message = in.readString();
        time = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HtSystemBroadcastEntity createFromParcel(Parcel in) {
            return new HtSystemBroadcastEntity(in);
        }

        @Override
        public HtSystemBroadcastEntity[] newArray(int size) {
            return new HtSystemBroadcastEntity[size];
        }
    };

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public void release() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings survive the round trip and are read back as null.
        dest.writeString(message);
        dest.writeString(time);
    }
}
