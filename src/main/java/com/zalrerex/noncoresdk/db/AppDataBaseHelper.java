/*
 * Keeps a single Room database, stored in android_data_dev.db, for the whole process and hands out
 * its CourseDao. init must run first to store the application context. getInstance then builds the
 * helper once, and its constructor opens the database with both migrations. The two migrations
 * share checkColumnExist to skip work already done.
 */
package com.zalrerex.noncoresdk.db;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalrerex.liblog.ZalreRexLogger;

public class AppDataBaseHelper {
    /**
     * Created only inside getInstance, under the class lock.
     */
    private static AppDataBaseHelper mAppDatabase;
    private        boolean           isUpdate = false;
    private        AppDatabase       appDatabase;
    /**
     * Set by init; create reads it, so it must be set before the first getInstance.
     */
    public static Context context;
    /**
     * Lets only the first init store a context, and lets getInstance reject calls made before
     * init.
     */
    private static boolean hasInit;

    /**
     * A LIMIT 0 query returns no rows but still lists the table's columns. If the table is
     * missing, the query throws, which is logged and gives false.
     */
    private boolean checkColumnExist(SupportSQLiteDatabase database, String table, String column) {
        Cursor cursor = null;
        try {
            cursor = database.query("SELECT * FROM " + table + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(column) != -1) {
                return true;
            }
        } catch (Exception e) {
            ZalreRexLogger.d(e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return false;
    }


  /**
   * Version 1 to 2, skipped if courseId already exists: rebuilds Course with roomId, courseId and
   * liveId and adds the unique index. Only the listed columns are copied, so those three start
   * null for old rows.
   */
  Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (checkColumnExist(database, "Course", "courseId")) {
                return;
            }
            //新表
            database.execSQL("CREATE TABLE Course_new (id INTEGER NOT NULL,type INTEGER NOT NULL DEFAULT 0,roomId TEXT,courseId TEXT,liveId TEXT,pwd TEXT,title TEXT,pid TEXT,lastId INTEGER NOT NULL DEFAULT 0,startTime TEXT,nickname TEXT,status INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(id))");
            //老数据迁移
            database.execSQL("INSERT INTO Course_new(id,type,pwd,title,pid,lastId,startTime,nickname,status) SELECT id,type,pwd,title,pid,lastId,startTime,nickname,status FROM Course");
            //删除原有表
            database.execSQL("DROP TABLE Course");
            //新表重命名
            database.execSQL("ALTER TABLE Course_new RENAME TO Course");
            //创建唯一索引
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Course_type_courseId_liveId ON Course(type,courseId,liveId)");
        }
    };

    /**
     * Version 2 to 3: drops Course and recreates it with listKey instead of pid, so no existing
     * rows survive this step.
     */
    Migration MIGRATION_2_3 =new Migration(2,3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(checkColumnExist(database, "Course_new", "listKey")){
                return;
            }
            //删除原表
            database.execSQL("DROP TABLE Course");
            //创建现在的表
            database.execSQL("CREATE TABLE Course (id INTEGER NOT NULL,type INTEGER NOT NULL DEFAULT 0,roomId TEXT,courseId TEXT,liveId TEXT,pwd TEXT,title TEXT,listKey TEXT,lastId INTEGER NOT NULL DEFAULT 0,startTime TEXT,nickname TEXT,status INTEGER NOT NULL DEFAULT 0,PRIMARY KEY(id))");
            //创建唯一索引
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_Course_type_courseId_liveId ON Course(type,courseId,liveId)");
        }
    };

    private AppDataBaseHelper() {
        create();
    }

    private void create() {
        // allowMainThreadQueries lets DAO calls run on the UI thread. A file at version 1 runs
        // MIGRATION_1_2 and then MIGRATION_2_3 to reach version 3.
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "android_data_dev.db").allowMainThreadQueries().addMigrations(MIGRATION_1_2, MIGRATION_2_3) .build();
    }

    public static void init(Application context){
        if(!hasInit){
            hasInit = true;
            AppDataBaseHelper.context = context.getApplicationContext();
        }
    }

    public static AppDataBaseHelper getInstance() {
        if(!hasInit){
           throw new RuntimeException("AppDataBaseHelper::Init::Invoke init(context) first!");
        }
        if (null == mAppDatabase) {
            synchronized (AppDataBaseHelper.class) {
                if (null == mAppDatabase) {
                    mAppDatabase = new AppDataBaseHelper();
                }
            }
        }
        return mAppDatabase;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public CourseDao getCourseDao() {
        return appDatabase.courseDao();
    }
}
