/*
 * objectFromData parses one JSON object into a tree: info describes the vote, statsList gives
 * per-option counts and percentages, and rightUser and user hold per-user records. Gson matches
 * each field name to a JSON key, so renaming a field leaves it unset with no error. Every nested
 * class is Serializable with its own serialVersionUID, since Java serialization of the outer
 * object writes the whole tree.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class VoteDetailEntity implements Serializable {
    /**
     * Kept fixed so that previously serialized instances still deserialize after compatible field
     * changes. Changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 9061159082820612209L;

    private InfoBean info;
    /**
     * isShow and total are ints, so a key missing from the JSON leaves them at 0, while the list
     * fields stay null rather than empty.
     */
    private int isShow;
    private List<RightUserBean> rightUser;
    /**
     * Holds one entry per option, in the order the JSON array lists them, since Gson keeps array
     * order.
     */
    private List<StatsListBean> statsList;
    private int total;
    private List<UserBean> user;

    /**
     * Returns null for null or empty text, so callers must check for null before reading. Nonempty
     * text that is not valid JSON makes Gson throw JsonSyntaxException rather than return null.
     */
    public static VoteDetailEntity objectFromData(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        return new Gson().fromJson(jsonString, VoteDetailEntity.class);
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getIsShow() {
        return isShow;
    }

    public List<RightUserBean> getRightUser() {
        return rightUser;
    }

    public List<StatsListBean> getStatsList() {
        return statsList;
    }

    public int getTotal() {
        return total;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setRightUser(List<RightUserBean> rightUser) {
        this.rightUser = rightUser;
    }

    public void setStatsList(List<StatsListBean> statsList) {
        this.statsList = statsList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    /**
     * Every vote detail arrives as a string, including the start, end and notice times, which stay
     * unparsed. owner alone is an int and stays 0 when its key is absent. Gson fills it straight
     * from the "info" object.
     */
    public static class InfoBean implements Serializable {
        private static final long serialVersionUID = 1368745767079685799L;

        private String nickname;
        private String title;
        private String answer;
        private String endTime;
        private String noticeTime;
        private String bid;
        /**
         * Stays a String here, whereas the optional field in VotePubEntity.InfoBean is turned into
         * an int by VotePubEntity.getOptional.
         */
        private String optional;
        private String uid;
        private String vid;
        private String startTime;
        private int owner;
        private String status;
        private String label;
        private String imageUrl;

        public String getAnswer() {
            return answer;
        }

        public String getBid() {
            return bid;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getOptional() {
            return optional;
        }

        public int getOwner() {
            return owner;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public String getVid() {
            return vid;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setOwner(int owner) {
            this.owner = owner;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * xid is a String here, unlike the int xid in SignEntity. avatar is returned exactly as
     * parsed; no default path is built from a, as SignEntity.getAvatar does.
     */
    public static class RightUserBean implements Serializable {
        private static final long serialVersionUID = -7087398645533259512L;

        private String uid;
        private int a;//用户类型
        private String xid;
        private String nickname;
        private String avatar;
        private String option;
        private String time;

        public int getA() {
            return a;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOption() {
            return option;
        }

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }

        public String getXid() {
            return xid;
        }

        public void setA(int a) {
            this.a = a;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setXid(String xid) {
            this.xid = xid;
        }
    }

    /**
     * Unlike RightUserBean, it holds option as a list of strings, so one user record can carry
     * more than one option value.
     */
    public static class UserBean implements Serializable {
        private static final long serialVersionUID = 8686794351689643488L;

        private String msg;
        private String time;
        private String id;
        private String nickname;
        private String uid;
        private String vid;
        /**
         * Null when the key is absent; when present, Gson fills it as an ArrayList in the JSON
         * array's order.
         */
        private List<String> option;

        public String getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public String getNickname() {
            return nickname;
        }

        public List<String> getOption() {
            return option;
        }

        public String getTime() {
            return time;
        }

        public String getUid() {
            return uid;
        }

        public String getVid() {
            return vid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOption(List<String> option) {
            this.option = option;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }
    }

    /**
     * opNum and percent are strings here, so callers must parse them before doing arithmetic.
     * VotePubEntity.OptionBean holds the same two values as ints.
     */
    public static class StatsListBean implements Serializable {
        private static final long serialVersionUID = -2141948136485515L;

        private String opNum;
        private String op;
        private String percent;

        public String getOp() {
            return op;
        }

        public String getOpNum() {
            return opNum;
        }

        public String getPercent() {
            return percent;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setOpNum(String opNum) {
            this.opNum = opNum;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
