/*
 * Carries a kick command's user xid and nickname and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the two strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.zalrerex.sdk.module.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 踢人指令
 *
 */
public class HtKickSystemEntity extends HtBaseMessageEntity implements Parcelable {
    //用户id
    private String xid;
    //用户昵称
    private String nickname;

    public HtKickSystemEntity() {

    }

    /**
     * Reads must follow writeToParcel's order, xid then nickname; swapping them would put each
     * value in the other field.
     */
    protected HtKickSystemEntity(Parcel in) {
        xid = in.readString();
        nickname = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HtKickSystemEntity createFromParcel(Parcel in) {
            return new HtKickSystemEntity(in);
        }

        @Override
        public HtKickSystemEntity[] newArray(int size) {
            return new HtKickSystemEntity[size];
        }
    };

    public String getNickname() {
        return nickname;
    }

    public String getXid() {
        return xid;
    }

    @Override
    public void release() {

    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xid);
        dest.writeString(this.nickname);
    }
}
