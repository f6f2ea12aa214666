/*
 * Carries a chat mute command's xid and nickname and makes it a Parcelable. writeToParcel writes
 * xid then nickname, and CREATOR rebuilds an instance through the Parcel constructor, which reads
 * them in that order.
 */
package com.zalrerex.sdk.module.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 聊天禁言指令
 *
 */
public class HtShutUpSystemEntity extends HtBaseMessageEntity implements Parcelable {
    //禁言id
    private String xid;
    //禁言人昵称
    private String nickname;

    public HtShutUpSystemEntity() {

    }

    /**
     * Must read in writeToParcel's order; both values are strings, so a swapped order would go
     * unnoticed and mix up the id and the nickname.
     */
    protected HtShutUpSystemEntity(Parcel in) {
        xid = in.readString();
        nickname = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HtShutUpSystemEntity createFromParcel(Parcel in) {
            return new HtShutUpSystemEntity(in);
        }

        @Override
        public HtShutUpSystemEntity[] newArray(int size) {
            return new HtShutUpSystemEntity[size];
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to this class needs a matching read in the Parcel constructor at the
        // same position.
        dest.writeString(this.xid);
        dest.writeString(this.nickname);
    }
}
