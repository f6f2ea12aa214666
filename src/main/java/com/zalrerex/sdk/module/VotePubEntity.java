/*
 * objectFromData builds this from JSON, and most getters read through the nested InfoBean,
 * returning null when it is absent. statsList carries per-option counts and percentages as ints.
 * userOption holds a choice that is stored through its setters.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VotePubEntity implements Serializable {

    private static final long serialVersionUID = 5741758491221641539L;
    private int isShow;
    private InfoBean info;
    private List<OptionBean> statsList;
    private List<BriefVoteEntity> briefVoteEntityList;
    //用户选择
    private String userOption;

    public VotePubEntity() {
    }

    public static VotePubEntity objectFromData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, VotePubEntity.class);
    }

    public String getAnswer() {
        return info == null ? null : info.answer;
    }

    @Deprecated
    public List<BriefVoteEntity> getBriefVoteEntityList() {
        return briefVoteEntityList;
    }

    public String getEndTime() {
        return info == null ? null : info.endTime;
    }

    public String getImageUrl() {
        return info == null ? null : info.imageUrl;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getLabel() {
        return info == null ? null : info.label;
    }

    public String getNickname() {
        return info == null ? null : info.nickname;
    }

    public String getNoticeTime() {
        return info == null ? null : info.noticeTime;
    }

    /**
     * Unlike the other info getters, this has no null check. It needs info to be present and
     * info.optional to hold a decimal integer such as "1"; otherwise it throws
     * NullPointerException or NumberFormatException.
     */
    public int getOptional() {
        return Integer.parseInt(info.optional);
    }

    /**
     * getOptions/setOptions and getUserOption/setUserOption are two pairs of names over the one
     * userOption field, so either setter changes what both getters return.
     */
    public String getOptions() {
        return userOption;
    }

    public String getStartTime() {
        return info == null ? null : info.startTime;
    }

    public List<OptionBean> getStatsList() {
        return statsList;
    }

    public String getTitle() {
        return info == null ? null : info.title;
    }

    public String getUserOption() {
        return userOption;
    }

    /**
     * The vote id comes from info.vid, since this class has no vid field of its own, so a message
     * without info yields null.
     */
    public String getVid() {
        return info == null ? null : info.vid;
    }

    @Deprecated
    public void setBriefVoteEntityList(List<BriefVoteEntity> briefVoteEntityList) {
        this.briefVoteEntityList = briefVoteEntityList;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setOptions(String userOption) {
        this.userOption = userOption;
    }

    /**
     * Accepts only an ArrayList, but stores it in the List-typed field that Gson also fills.
     */
    public void setStatsList(ArrayList<OptionBean> statsList) {
        this.statsList = statsList;
    }

    public void setUserOption(String userOption) {
        this.userOption = userOption;
    }

    /**
     * Holds the same data as VoteDetailEntity.StatsListBean, but opNum and percent are ints, so a
     * key missing from the JSON reads as 0.
     */
    public static class OptionBean implements Serializable {
        private static final long serialVersionUID = -5150489995381170817L;

        public int opNum;
        public String op;
        public int percent;
    }

    public static class InfoBean implements Serializable {
        private static final long serialVersionUID = 5231184581538375907L;

        public String nickname;
        public String answer;
        public String optional;
        public String noticeTime;
        public String bid;
        public String vid;
        public String uid;
        public int owner;
        public String startTime;
        public String endTime;
        public String status;
        public String label;
        public String imageUrl;
        public String title;
    }
}
