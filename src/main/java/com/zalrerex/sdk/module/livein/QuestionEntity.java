/*
 * Parses a question JSON object into a pooled QuestionEntity and orders entities by their time
 * string. onExplainQuestion reuses an instance from a shared pool or builds one, fills it from the
 * JSON and returns it, or releases it and returns null when the content key is missing. Which key
 * supplies the time depends on the shared MtConfig.playType, and a positive reply id takes the
 * place of qid. After release the instance may be refilled by another parse.
 */
package com.zalrerex.sdk.module.livein;

import androidx.core.util.Pools;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.TimedItem;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问答实体
 */
public class QuestionEntity implements TimedItem, Serializable, Comparable {

    private static final long serialVersionUID = 7017587045775014162L;
    /**
     * Shared by every caller under SynchronizedPool's locking; it stores at most 200 released
     * instances.
     */
    private static Pools.SynchronizedPool questionEntitySynchronizedPool = new Pools.SynchronizedPool<QuestionEntity>(200);
    private String content;
    private String nickname;
    private String qid;
    private String role;
    private String showTime;
    private String time;
    private String uid;
    private int xid;
    private boolean hasAnswer = false;
    private String sn;

    /**
     * 解释数据为实体类对象
     */
    public static QuestionEntity onExplainQuestion(JSONObject data) {
        // A reused instance has its hasAnswer and showTime cleared here.
        // With null data every other field keeps its old value.
        QuestionEntity questionEntity = (QuestionEntity) questionEntitySynchronizedPool.acquire();
        if (null == questionEntity) {
            questionEntity = new QuestionEntity();
        }
        questionEntity.setHasAnswer(false);
        questionEntity.setQuestionTime(null);
        if (data != null) {
            try {
                // content uses getString, so a missing key throws JSONException before any other
                // field is set. The entity is then released and null is returned.
                questionEntity.setContent(URLDecoder.decode(data.getString("content"), "utf-8"));
                questionEntity.setRole(data.optString("role"));
                questionEntity.setXid(data.optInt("xid"));
                questionEntity.setUid(data.optString("uid"));
                // When MtConfig.playType is 1 the time comes from the "time" key, otherwise from
                // "startTime"; a missing key gives an empty string.
                questionEntity.setTime(MtConfig.playType == 1 ? data.optString("time") : data.optString("startTime"));
                questionEntity.setNickname(URLDecoder.decode(data.optString("nickname")));
                // Example: replyId "12" sets qid to "12"; "0", "-3" or an empty or missing replyId
                // makes qid come from the "qid" key instead. A replyId that is not a decimal
                // integer makes Integer.valueOf throw NumberFormatException, which neither catch
                // below handles.
                String replyId = data.optString("replyId");
                if(!TextUtils.isEmpty(replyId)){
                    if(Integer.valueOf(replyId) > 0){
                        questionEntity.setQid(replyId);
                    }else{
                        questionEntity.setQid(data.optString("qid"));
                    }
                }else{
                    questionEntity.setQid(data.optString("qid"));
                }

                // An empty or missing sn is stored as "-1", so getSn returns a non-empty value
                // after any successful parse.
                String sn = data.optString("sn");
                if(!TextUtils.isEmpty(sn)){
                    questionEntity.setSn(sn);
                }else{
                    questionEntity.setSn("-1");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                questionEntity.release();
                return null;
            } catch (UnsupportedEncodingException e) {

            }
        }
        return questionEntity;
    }

    @Override
    public int compareTo(Object o) {
        // Casts and delegates, so comparing against any other type throws ClassCastException.
        return compareTo((QuestionEntity) o);
    }
    public int compareTo(QuestionEntity questionEntity) {
        // Uses plain String order on the time fields, which matches time order only when both
        // strings share the same fixed-width format, e.g. "09:30" sorts before "10:05" but "9:30"
        // sorts after it; a null time on this entity throws NullPointerException.
        return this.time.compareTo(questionEntity.getTime());
    }

    public String getContent() {
        return this.content;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getQid() {
        return this.qid;
    }

    public String getRole() {
        return this.role;
    }

    @Override
    public String getShowTime() {
        // Prefers the value set through setQuestionTime, and falls back to time when that value is
        // null or empty, as it is after every parse.
        return TextUtils.isEmpty(showTime) ? this.time : showTime;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return this.time;
    }

    public String getUid() {
        return this.uid;
    }

    public int getXid() {
        return this.xid;
    }

    public boolean isHasAnswer() {
        return this.hasAnswer;
    }

    public void release() {
        // Callers must stop using the entity after this, since the pool may hand it to the next
        // parse.
        questionEntitySynchronizedPool.release(this);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public void setQuestionTime(String questionTime) {
        this.showTime = questionTime;
    }

    public void setRole(String role) {
        this.role = role;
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
