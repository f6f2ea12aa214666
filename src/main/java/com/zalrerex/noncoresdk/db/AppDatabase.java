/*
 * Declares the Room database at schema version 3, with the Course table and its DAO.
 */
package com.zalrerex.noncoresdk.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {CourseEntity.class}, version = 3)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CourseDao courseDao();

}
