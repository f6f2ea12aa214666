/*
 * Defines the SQLite schema for offline playback downloads, one row per download with its
 * addresses, progress counters, token, state, title and thumbnail. SQLiteOpenHelper calls onCreate
 * when the database file is first created and onUpgrade when the stored version is below
 * DATABASE_VERSION.
 */
package com.zalrerex.sdk.offline.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
    // 数据库名
    private static final String DATABASE_NAME = "playback.db";
    private static final int DATABASE_VERSION = 2;

    public static final String TABLE_NAME = "downLoadInfo";

    public static final String TEMP_TABLE_NAE = "temp_downloadInfo";


    private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "playBackId TEXT, " +
            "responseList TEXT, " +
            " finishNum varchar(10)," +
            "token TEXT, " +
            "state INTEGER, " +
            "title TEXT, " +
            "finishSize varchar(20)," +
            "thumbnailImageUrl TEXT)";


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only an upgrade from version 1 does anything: the table is dropped and rebuilt, so rows
        // stored under version 1 are lost.
        if (oldVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS  " + TABLE_NAME);
            onCreate(db);
        }
    }
}
