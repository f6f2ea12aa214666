/*
 * Parses a vote message with Gson and exposes the nested InfoData through flat getters that return
 * null when info is absent. Vote state exists twice, as the int voted and the deprecated boolean
 * isVoted. Options also exist twice, as the raw string list opList and the deprecated
 * voteOptionList. The two members of each pair are written by separate setters, and neither is
 * derived from the other.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class VoteEntity implements Serializable {
    private static final long serialVersionUID = 3476114840885073836L;

    /**
     * Gson fills these public fields directly by name. All are strings, so times such as startTime
     * and endTime stay unparsed.
     */
    public static class InfoData implements Serializable {
        private static final long serialVersionUID = 4539560636366103565L;
        public String label;
        public String status;
        public String answer;
        public String endTime;
        public String noticeTime;
        public String xid;
        public String gid;
        public String role;
        public String startTime;
        public String imageUrl;
        public String title;
        public String nickname;
    }

    private InfoData info;
    private int voted;
    @Deprecated
    private boolean isVoted;
    private String vid;
    private int optional;
    private List<String> opList;
    private List<VoteOption> voteOptionList;

    public String getAnswer() {
        return info == null ? null : info.answer;
    }

    public String getEndTime() {
        return info == null ? null : info.endTime;
    }

    public String getImageUrl() {
        return info == null ? null : info.imageUrl;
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
     * Returns voteOptionList, not opList, despite its name. The raw strings are read through
     * getRawOpList.
     */
    @Deprecated
    public List<VoteOption> getOpList() {
        return voteOptionList;
    }

    public int getOptional() {
        return optional;
    }

    public List<String> getRawOpList() {
        return opList;
    }

    public String getStartTime() {
        return info == null ? null : info.startTime;
    }

    public String getStatus() {
        return info == null ? null : info.status;
    }

    public String getTitle() {
        return info == null ? null : info.title;
    }

    public String getVid() {
        return vid;
    }

    /**
     * Returns the same vid as getVid.
     */
    @Deprecated
    public String getVoteId() {
        return vid;
    }

    public int getVoted() {
        return voted;
    }

    @Deprecated
    public boolean isVoted() {
        return isVoted;
    }

    @Deprecated
    public void setOpList(List<VoteOption> data) {
        voteOptionList = data;
    }

    public void setRawOpList(List<String> opList) {
        this.opList = opList;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    /**
     * This boolean overload writes only isVoted, while setVoted(int) writes only voted, so
     * isVoted() and getVoted() can disagree.
     */
    @Deprecated
    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public static VoteEntity objectFromData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, VoteEntity.class);
    }
}
