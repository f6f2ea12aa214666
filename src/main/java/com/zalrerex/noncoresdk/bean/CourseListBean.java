/*
 * Holds a parsed course list answer: a list of CourseBean entries, each exposing its ids, type,
 * status, paging cursor, sort weight, title, host nickname and start time through getters.
 */
package com.zalrerex.noncoresdk.bean;

import java.util.List;

/**
 * 课程列表
 * The data of the listCourse and checkCourse answers; each item of list is one course or room.
 */

public class CourseListBean {

    private List<CourseBean> list;

    /**
     * The class has no setters and no constructor arguments, so its values come only from whatever
     * fills the private fields.
     */
    public static class CourseBean {
        private int id;
        private int courseId;
        private int roomid;
        private int type;//4 直播, 5 回放, 9 课程
        private int status;//3 已结束
        private int lastId;//二级列表分页游标
        private int weight;//我的课程排序权重
        private String title;
        private String nickname;//主播昵称
        private String startTime;

        public int getId() {
            return id;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getRoomid() {
            return roomid;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getLastId() {
            return lastId;
        }

        public int getWeight() {
            return weight;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getStartTime() {
            return startTime;
        }
    }

    public List<CourseBean> getList() {
        return list;
    }
}
