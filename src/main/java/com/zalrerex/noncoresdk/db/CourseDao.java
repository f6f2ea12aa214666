/*
 * Declares the Course operations: an upsert, a password update by liveId, a lookup and a delete by
 * courseId or liveId, and a list and a bulk delete by listKey.
 */
package com.zalrerex.noncoresdk.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CourseDao {
    /**
     * A row whose type, courseId and liveId all equal an existing row's replaces that row through
     * the unique index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertCourseEntity(CourseEntity courseEntity);

    @Query("UPDATE Course SET pwd = :password WHERE liveId = :id")
    void updateRoomPlayBackPwd(String id,String password);

    @Query("SELECT * FROM Course WHERE courseId =:id or liveId = :id")
    CourseEntity queryCourse(String id);

    @Query("DELETE FROM Course WHERE courseId = :id or liveId = :id")
    void delCourse(String id);

    @Query("DELETE FROM Course WHERE listKey = :listKey")
    void delPartner(String listKey);

    @Query("SELECT * FROM Course WHERE listKey =:listKey")
    List<CourseEntity> queryCourseList(String listKey);
}
