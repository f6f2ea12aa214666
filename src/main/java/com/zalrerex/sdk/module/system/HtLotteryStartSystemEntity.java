/*
 * Carries the nickname for a lottery-start message and makes it a Parcelable; writeToParcel writes
 * that one string and CREATOR rebuilds an instance by reading it back through the Parcel
 * constructor.
 */
package com.zalrerex.sdk.module.system;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrerex.sdk.module.HtBaseMessageEntity;

/**
 * 抽奖开始
 *
 */
public class HtLotteryStartSystemEntity extends HtBaseMessageEntity implements Parcelable {
    //抽奖人昵称
    private String nickname;

    public HtLotteryStartSystemEntity() {

    }

    protected HtLotteryStartSystemEntity(Parcel in) {
        // Reads the single string that writeToParcel writes, so any field added later must be
        // written and read in the same position.
        nickname = in.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public HtLotteryStartSystemEntity createFromParcel(Parcel in) {
            return new HtLotteryStartSystemEntity(in);
        }

        @Override
        public HtLotteryStartSystemEntity[] newArray(int size) {
            return new HtLotteryStartSystemEntity[size];
        }
    };

    public String getNickname() {
        return nickname;
    }

    @Override
    public void release() {

    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
    }
}
