/*
 * Maps one row of the Course table, with a unique index over type, courseId and liveId.
 */
package com.zalrerex.noncoresdk.db;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"type", "courseId", "liveId"}, unique = true)}, tableName = "Course")
public class CourseEntity {
    // An id of 0 asks for a new auto-assigned id on insert.
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int type;
    public String roomId;
    public String courseId;
    public String liveId;
    public String pwd;
    public String title;
    public String listKey;
    public int lastId;
    public String startTime;
    public String nickname;
    public int status;
}
