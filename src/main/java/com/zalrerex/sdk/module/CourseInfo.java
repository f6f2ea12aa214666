/*
 * Carries the schedule and display data of one course, parsed by Gson either from a whole document
 * or from the value under one key. Top-level fields use snake_case keys through SerializedName,
 * and the action, course name, scenes and nickname getters reach into the nested InfoBean. info
 * must therefore be present before getAction, getCourseName, getScenes or getZhuboNickName is
 * called, or they throw NullPointerException.
 */
package com.zalrerex.sdk.module;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseInfo {
    /**
     * Stays null when the JSON has no info key, which makes the delegating getters below throw.
     */
    private InfoBean info;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("end_stay_time")
    private int endStayTime;
    @SerializedName("max_extend_time")
    private int maxExtendTime;
    @SerializedName("course_id")
    private int courseId;
    @SerializedName("prefix_time")
    private int prefixTime;

    private List<Pair<Double, Double>> seiOffsetList;
    /**
     * These fields have no SerializedName, so they are read from keys spelled exactly like the
     * fields, such as "srvTime", unlike the snake_case keys above.
     */
    private String pageConfig;
    private int srvTime;
    private String videoUrl;

    public static CourseInfo objectFromData(String str) {
        return new Gson().fromJson(str, CourseInfo.class);
    }

    /**
     * Parses str as an object and takes the value under key as JSON text. getString stringifies a
     * nested object, so {"data":{"course_id":5}} with key "data" yields courseId 5. A missing key
     * or invalid JSON is caught as JSONException and returns null.
     */
    public static CourseInfo objectFromData(String str, String key) {
        try {
            return new Gson().fromJson(new JSONObject(str).getString(key), CourseInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }

    public String getAction() {
        return this.info.action;
    }

    public int getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.info.courseName;
    }

    public int getEndStayTime() {
        return this.endStayTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public InfoBean getInfo() {
        return this.info;
    }

    public int getMaxExtendTime() {
        return this.maxExtendTime;
    }

    public String getPageConfig() {
        return this.pageConfig;
    }

    public int getPrefixTime() {
        return this.prefixTime;
    }

    public int getScenes() {
        return this.info.scenes;
    }

    public List<Pair<Double, Double>> getSeiOffsetList() {
        return this.seiOffsetList;
    }

    public int getSrvTime() {
        return srvTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Backed by the videoUrl key. There is no matching setter, so only parsing fills it.
     */
    public String getWarmUpVideoUrl() {
        return this.videoUrl;
    }

    public String getZhuboNickName() {
        return this.info.nickname;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setEndStayTime(int endStayTime) {
        this.endStayTime = endStayTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setInfo(InfoBean infoBean) {
        this.info = infoBean;
    }

    public void setMaxExtendTime(int maxExtendTime) {
        this.maxExtendTime = maxExtendTime;
    }

    public void setPageConfig(String pageConfig) {
        this.pageConfig = pageConfig;
    }

    public void setPrefixTime(int prefixTime) {
        this.prefixTime = prefixTime;
    }

    public void setSeiOffsetList(List<Pair<Double, Double>> seiOffsetList) {
        this.seiOffsetList = seiOffsetList;
    }

    public void setSrvTime(int srvTime) {
        this.srvTime = srvTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Nested block read from the info key. Its objectFromData overloads mirror the outer ones,
     * including returning null when the key is missing.
     */
    public static class InfoBean {
        private String action;
        private String nickname;
        private long endTime;
        /**
         * Only courseName is renamed here. endTime in this block is read from "endTime", unlike
         * the outer end_time.
         */
        @SerializedName("course_name")
        private String courseName;
        private int scenes;
        private int timeToStart;
        private int timeToEnd;

        public static InfoBean objectFromData(String str) {
            return new Gson().fromJson(str, InfoBean.class);
        }

        public static InfoBean objectFromData(String str, String key) {
            try {
                return new Gson().fromJson(new JSONObject(str).getString(key), InfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();

                return null;
            }
        }

        public String getAction() {
            return this.action;
        }

        public String getCourseName() {
            return this.courseName;
        }

        public long getEndTime() {
            return this.endTime;
        }

        public String getNickname() {
            return this.nickname;
        }

        public int getScenes() {
            return this.scenes;
        }

        public int getTimeToEnd() {
            return this.timeToEnd;
        }

        public int getTimeToStart() {
            return this.timeToStart;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setScenes(int scenes) {
            this.scenes = scenes;
        }

        public void setTimeToEnd(int timeToEnd) {
            this.timeToEnd = timeToEnd;
        }

        public void setTimeToStart(int timeToStart) {
            this.timeToStart = timeToStart;
        }
    }
}
