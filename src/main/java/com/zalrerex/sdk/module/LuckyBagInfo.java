/*
 * Holds a lucky bag draw as Gson parses it from JSON: flat counters and texts, nested
 * participation conditions, and a list of receive-info entries. objectFromData is the entry point
 * and rejects empty input before Gson sees it. ReceiveInfo can also travel through an Android
 * Parcel, and its parcel constructor and writeToParcel must agree on field order. The outer class
 * has only getters and setters and keeps no rule linking its fields.
 */
package com.zalrerex.sdk.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.ArrayList;

public class LuckyBagInfo {

    /**
     * Returns null for a null or empty string, so callers must null-check the result. Malformed
     * JSON still reaches Gson, which throws.
     */
    public static LuckyBagInfo objectFromData(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return new Gson().fromJson(str, LuckyBagInfo.class);
    }

    private int countdown;
    private String createTime;
    private int id;
    private int openAfter;
    /**
     * The field is filled from the JSON key participantConditionObj, so the annotation value must
     * keep matching the server key even if the field is renamed.
     */
    @SerializedName("participantConditionObj")
    private ParticipantCondition participantCondition;
    private String participantNum;//参加抽奖的人数
    private int participantNumShow;//参加抽奖人数的展示数
    private String participateText;//参加抽奖的文字
    private String prize;//奖品
    private String prizeImage;
    private String prizeNum;
    private String publishTime;
    private String publisher;
    /**
     * This raw string and receiveInfoList, filled from key receiveInfoObj, are set independently,
     * and nothing here keeps them consistent.
     */
    private String receiveInfo;
    @SerializedName("receiveInfoObj")
    public ArrayList<ReceiveInfo> receiveInfoList;
    private String status;
    private String tips;//抽奖提示
    private String winnerNum;//中奖人数

    /**
     * The path is participantConditionObj.watchDuration.config.duration. Any level is null when
     * its key is absent, so read it one step at a time.
     */
    public static class ParticipantCondition {
        /**
         * enable : 1
         * config : {"duration":300}
         */

        @SerializedName("watchDuration")
        public WatchDurationInfo watchDuration;

        public static class WatchDurationInfo {
            /**
             * duration : 300
             */

            @SerializedName("config")
            public Config config;
            /**
             * An int, so Gson leaves it 0 when the key is missing, which cannot be told apart from
             * an explicit 0.
             */
            @SerializedName("enable")
            public int enable;

            public static class Config {
                @SerializedName("duration")
                public int duration;
            }
        }
    }

    /**
     * Parsed by Gson and also Parcelable. If a field is added, it must be read and written at the
     * same position in both the parcel constructor and writeToParcel.
     */
    public static class ReceiveInfo implements Parcelable {

        /**
         * Android reads this static CREATOR to rebuild single ReceiveInfo objects and arrays of
         * them from a Parcel.
         */
        public static final Creator<ReceiveInfo> CREATOR = new Creator<ReceiveInfo>() {
            @Override
            public ReceiveInfo createFromParcel(Parcel in) {
                return new ReceiveInfo(in);
            }

            @Override
            public ReceiveInfo[] newArray(int size) {
                return new ReceiveInfo[size];
            }
        };

        @SerializedName("type")
        public int type;//0 : 领取提示
        @SerializedName("title")
        public String title;//标题
        @SerializedName("description")
        public String description;//描述

        /**
         * Reads int type, then title, then description, exactly mirroring writeToParcel; any
         * mismatch shifts every later value.
         */
        protected ReceiveInfo(Parcel in) {
            type = in.readInt();
            title = in.readString();
            description = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(description);
        }
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOpenAfter() {
        return openAfter;
    }

    public void setOpenAfter(int openAfter) {
        this.openAfter = openAfter;
    }

    public ParticipantCondition getParticipantCondition() {
        return participantCondition;
    }

    public void setParticipantCondition(ParticipantCondition participantCondition) {
        this.participantCondition = participantCondition;
    }

    public String getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(String participantNum) {
        this.participantNum = participantNum;
    }

    public int getParticipantNumShow() {
        return participantNumShow;
    }

    public void setParticipantNumShow(int participantNumShow) {
        this.participantNumShow = participantNumShow;
    }

    public String getParticipateText() {
        return participateText;
    }

    public void setParticipateText(String participateText) {
        this.participateText = participateText;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public void setPrizeImage(String prizeImage) {
        this.prizeImage = prizeImage;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(String receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public ArrayList<ReceiveInfo> getReceiveInfoList() {
        return receiveInfoList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getReceiveInfoList.
     */
    public void setReceiveInfoList(ArrayList<ReceiveInfo> receiveInfoList) {
        this.receiveInfoList = receiveInfoList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWinnerNum() {
        return winnerNum;
    }

    public void setWinnerNum(String winnerNum) {
        this.winnerNum = winnerNum;
    }


}
