/*
 * Carries a lottery-stop message's xid, time, launch name and nickname as strings and makes it a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order to rebuild an equal instance.
 */
package com.zalrerex.sdk.module.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 抽奖结束
 *
 */
public class HtLotteryStopSystemEntity extends HtBaseMessageEntity implements Parcelable {
    //抽奖id
    private String xid;
    //抽奖时间
    private String time;
    //抽奖名称
    private String launchName;
    //抽奖人昵称
    private String nickname;

    public HtLotteryStopSystemEntity() {

    }

    /**
     * The order here (xid, time, launchName, nickname) must match writeToParcel exactly; since all
     * four are strings, a mismatch raises no error and just places values in the wrong fields.
     */
    protected HtLotteryStopSystemEntity(Parcel in) {
        xid = in.readString();
        time = in.readString();
        launchName = in.readString();
        nickname = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HtLotteryStopSystemEntity createFromParcel(Parcel in) {
            return new HtLotteryStopSystemEntity(in);
        }

        @Override
        public HtLotteryStopSystemEntity[] newArray(int size) {
            return new HtLotteryStopSystemEntity[size];
        }
    };

    public String getLaunchName() {
        return launchName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }

    public String getXid() {
        return xid;
    }

    @Override
    public void release() {

    }

    public void setLaunchName(String launchName) {
        this.launchName = launchName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime(String time) {
        this.time = time;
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
        // Null fields are written as null strings and read back as null.
        dest.writeString(this.xid);
        dest.writeString(this.time);
        dest.writeString(this.launchName);
        dest.writeString(this.nickname);
    }
}
