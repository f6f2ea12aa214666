package com.zalrerex.liblog;

/**
 * The course a log line belongs to.
 */
public class CourseInfo {
    public int courseid;
    public int pid;
    public int roomid;

    @Override
    public String toString() {
        return "courseid=" + courseid + ",pid=" + pid + ",roomid=" + roomid;
    }
}
