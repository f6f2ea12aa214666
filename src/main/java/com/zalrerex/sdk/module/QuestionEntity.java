/*
 * Models one question or reply in a question-and-answer list, built from an org.json object by
 * objectFromData. That method fills the fields, picks fallbacks for missing keys, and recurses
 * into the answer array, so each child becomes a QuestionEntity linked to its parent through
 * replyId. getShowTime and isAnswer then derive the display time and the reply state from those
 * fields, and release clears the reply links.
 */
package com.zalrerex.sdk.module;

import android.text.TextUtils;

import com.zalrerex.sdk.data.TimedItem;
import com.zalrerex.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 问答
 */
public class QuestionEntity implements TimedItem, Serializable {

    private static final long    serialVersionUID = 7017587045775014162L;
    private              int     a;
    private              int     gid              = 0;
    /**
     * 问题id
     */
    @Deprecated
    private              String  qid;
    private              String  id;
    /**
     * 问题或回复
     */
    private              String  content;
    /**
     * 用户姓名
     */
    private              String  nickname = "";
    /**
     * 发布时间
     */
    private              String  time;
    /**
     * 用户身份 student or teacher
     */
    private              String  role;
    /**
     * 用户讲师id or 学生uid
     */
    private              int     xid;
    /**
     * 用户讲师uid
     */
    private              String  uid;
    /**
     * 回复问题id
     */
    private              String  replyId;

    /**
     * 用户头像
     */
    private              String  avatar;

    /**
     * 所属问题的xid
     */
    private              String  questionXid;

    /**
     * 是否有回复
     */
    private boolean hasAnswer = false;
    /**
     * 回复集合
     */
    private List<QuestionEntity> answerList;

    /**
     * 显示时间，为空时取发布时间
     */
    private String showTime;

    private String sn;

    public QuestionEntity() {

    }

    /**
     * Returns null for a null object; missing keys read as empty strings or 0 through optString
     * and optInt.
     */
    public static QuestionEntity objectFromData(JSONObject jsonObject) {
        if(jsonObject == null){
            return null;
        }
        QuestionEntity entity = new QuestionEntity();
        entity.setHasAnswer(false);
        String content = jsonObject.optString("content");
        // Content and nickname are set only when present, so a missing content stays null while a
        // missing nickname keeps its empty default.
        if (!content.isEmpty()) {
            entity.setContent(StringUtil.changeChar(content));
        }

        jsonObject.optString("role");
        entity.setRole(jsonObject.optString("role"));
        entity.setXid(jsonObject.optInt("xid"));
        entity.setUid(jsonObject.optString("uid"));
        String time = jsonObject.optString("time");
        // A record without time takes its startTime value instead.
        if(TextUtils.isEmpty(time)){
            time = jsonObject.optString("startTime");
        }
        entity.setTime(time);
        String nickname = jsonObject.optString("nickname");
        if (!nickname.isEmpty()) {
            entity.setNickname(StringUtil.changeChar(nickname));
        }
        String qid = jsonObject.optString("qid");
        // The qid value goes into both qid and id; only qid may be replaced below, so id keeps the
        // value of the qid key.
        entity.setQid(qid);
        entity.setId(qid);

        String replyId = jsonObject.optString("replyId");
        entity.setReplyId(replyId);
        // A positive replyId replaces qid; for example, qid "12" with replyId "5" gives id "12"
        // and qid "5". A zero or negative replyId keeps qid. A non-numeric replyId makes
        // Integer.valueOf throw NumberFormatException out of this method.
        if (!TextUtils.isEmpty(replyId)) {
            if(Integer.valueOf(replyId) > 0){
                entity.setQid(replyId);
            } else {
                entity.setQid(jsonObject.optString("qid"));
            }
        }

        String sn = jsonObject.optString("sn");
        // A missing sn becomes "-1".
        sn = TextUtils.isEmpty(sn) ? "-1" : sn;
        entity.setSn(sn);

        int gid = jsonObject.optInt("gid", 0);
        entity.setGid(gid);

        JSONObject questionJson = jsonObject.optJSONObject("question");

        // questionXid stays null unless a nested question object is present.
        if(questionJson != null){
            entity.setQuestionXid(questionJson.optString("xid"));
        }

        String avatar = jsonObject.optString("avatar");

        entity.setAvatar(avatar);

        int isAnswer = jsonObject.optInt("a");

        entity.setA(isAnswer);

        JSONArray answerList = jsonObject.optJSONArray("answer");

        // Each non-null object in answer is parsed with this same method, so answers of answers
        // are parsed too; entries that are not objects are skipped.
        if(answerList != null){
            int count = answerList.length();
            List<QuestionEntity> list = new ArrayList<>();
            for(int i = 0 ; i < count ; i++){
                JSONObject questionObj = answerList.optJSONObject(i);
                if(questionObj == null){
                    continue;
                }
                QuestionEntity answerItem = QuestionEntity.objectFromData(questionObj);
                // The child's replyId is overwritten with the parent id and its showTime with the
                // parent time, whatever the child's own JSON held.
                answerItem.setReplyId(entity.getId());
                answerItem.setShowTime(entity.getTime());
                list.add(answerItem);
            }
            // hasAnswer and answerList change only when at least one child was built; an empty or
            // fully skipped array leaves hasAnswer false and answerList null.
            if(list.size() > 0){
                entity.setHasAnswer(true);
                entity.setAnswerList(list);
            }
        }

        return entity;
    }

    public int getA() {
        return a;
    }

    public List<QuestionEntity> getAnswerList() {
        return answerList;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public int getGid() {
        return gid;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    @Deprecated
    public String getQid() {
        return qid;
    }

    public String getQuestionXid() {
        return questionXid;
    }

    public String getReplyId() {
        return replyId;
    }


    public String getRole() {
        return role;
    }

    /**
     * Falls back to time when showTime is null or empty, so top-level entries show their own time
     * and parsed children show the parent's time.
     */
    @Override
    public String getShowTime() {
        if(TextUtils.isEmpty(showTime)){
            return time;
        }
        return showTime;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public int getXid() {
        return xid;
    }

    /**
     * An entry counts as a reply when replyId is non-empty and not "0"; after release sets it to
     * "", this returns false.
     */
    public boolean isAnswer() {
        return !TextUtils.isEmpty(replyId) && !replyId.equals("0");
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    /**
     * Drops the reply list and the reply link and leaves the other fields as they are.
     */
    public void release() {
        hasAnswer = false;
        answerList = null;
        replyId = "";
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setAnswerList(List<QuestionEntity> answerList) {
        this.answerList = answerList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Deprecated
    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestionXid(String questionXid) {
        this.questionXid = questionXid;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setXid(int xid) {
        this.xid = xid;
    }
}
