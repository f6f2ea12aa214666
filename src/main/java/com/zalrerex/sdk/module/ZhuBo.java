/*
 * Maps one JSON object onto profile fields with Gson, renaming p_150 and p_40 through
 * SerializedName and keeping scoreConfig entries in their JSON order. It is Serializable with a
 * fixed serialVersionUID, so each ScoreItem in a non-null map must also be serializable for the
 * object to be written.
 */
package com.zalrerex.sdk.module;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class ZhuBo implements Serializable {
    private static final long serialVersionUID = 5776320316961935719L;
    private String nickname;
    private String intro;//主播介绍
    /**
     * The JSON keys p_150 and p_40 differ from the field names. The SerializedName annotations carry the
     * mapping.
     */
    @SerializedName("p_150")
    private String p150;//大头像
    @SerializedName("p_40")
    private String p40;//小头像
    private String info;//描述
    private int flower;//收花
    private String bid;//记录id
    /**
     * The concrete LinkedHashMap type makes Gson build that class, so iteration follows the key
     * order of the JSON object.
     */
    private LinkedHashMap<String, ScoreItem> scoreConfig;//积分配置(LinkedHashMap类型)

    /**
     * Passes the string to Gson without the empty-text check that the other objectFromData methods
     * make.
     */
    public static ZhuBo objectFromData(String str) {
        return new Gson().fromJson(str, ZhuBo.class);
    }

    public String getBid() {
        return bid;
    }

    public int getFlower() {
        return flower;
    }

    public String getInfo() {
        return info;
    }

    public String getIntro() {
        return intro;
    }

    public String getNickname() {
        return nickname;
    }

    public String getP150() {
        return p150;
    }

    public String getP40() {
        return p40;
    }

    public LinkedHashMap<String, ScoreItem> getScoreConfig() {
        return scoreConfig;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setFlower(int flower) {
        this.flower = flower;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setP150(String p150) {
        this.p150 = p150;
    }

    public void setP40(String p40) {
        this.p40 = p40;
    }

    public void setScoreConfig(LinkedHashMap<String, ScoreItem> scoreConfig) {
        this.scoreConfig = scoreConfig;
    }
}
