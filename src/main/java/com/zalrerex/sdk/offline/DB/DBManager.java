/*
 * Keeps the download database behind one process-wide singleton and offers insert, update, lookup,
 * listing and delete of download rows by playBackId. Each locked method reopens the database
 * through the shared helper and keeps the handle in db, which closeDatabase later closes; the
 * helper reopens it on the next call. The five-argument addDownLoadInfo looks the id up through
 * getDownInfos before inserting. The four-argument updateDownLoadInfo builds progress values for
 * the locked update.
 */
package com.zalrerex.sdk.offline.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBManager {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; destroy
     * sets it back to null.
     */
    public static volatile DBManager instance = null;

    private DBHelper helper;
    private SQLiteDatabase db;

    private DBManager(Context context) {
        helper = new DBHelper(context);
    }

    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    // The application context is kept so the singleton does not hold on to the
                    // caller's Activity or Service.
                    instance = new DBManager(context.getApplicationContext());
                }
            }
        }

        return instance;
    }


    /**
     * Does nothing when no handle is held; after closing, the next data call reopens the database
     * through the helper.
     */
    public synchronized void closeDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Closes db and clears the singleton. The next getInstance builds a new helper.
     */
    public void destroy() {
        closeDatabase();
        instance = null;
    }

    /**
     * 删除下载记录
     *
     * @param playBackId 录播Id
     */
    public synchronized void deleteData(String playBackId) {
        db = helper.getWritableDatabase();
        db.delete(DBHelper.TABLE_NAME, "playBackId=?", new String[]{playBackId});
    }

    public synchronized ArrayList<String> getAllId() {
        db = helper.getReadableDatabase();
        ArrayList<String> listId = new ArrayList<String>();
        String sql = "select playBackId  from " + DBHelper.TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        try {
            // An empty table yields an empty list, never null; an exception while reading is
            // printed and the ids read so far are returned.
            if (db.isOpen() && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String playBackId = cursor.getString(cursor.getColumnIndex("playBackId"));
                    listId.add(playBackId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return listId;
    }


    /**
     * 初始化下载内容,responseList表示下载的地址，
     * finishNum表示已经下载的任务数，finishSize已经下载的大小
     */
    public synchronized int addDownLoadInfo(String playBackId, ContentValues values) {
        db = helper.getWritableDatabase();
        db.beginTransaction();
        // insert returns the new row id or -1 on failure; the transaction commits only on success,
        // and the id is narrowed to int.
        int result = (int) db.insert(DBHelper.TABLE_NAME, null, values);
        if (result != -1) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return result;
    }

    /**
     * 初始化下载内容,responseList表示下载的地址，
     * finishNum表示已经下载的任务数，finishSize已经下载的大小
     */
    public int addDownLoadInfo(String playBackId, String token, String responseList, String title, String thumbnailImageUrl) {
        // An existing row for this playBackId makes the method return -1 without inserting, the
        // same value as a failed insert.
        if (getDownInfos(playBackId) == null) {
            ContentValues values = new ContentValues();
            values.put("playBackId", playBackId);
            values.put("token", token);
            values.put("responseList", responseList);
            values.put("title", title);
            values.put("thumbnailImageUrl", thumbnailImageUrl);
            // Progress starts at zero; the varchar columns have text affinity, so these read back
            // as the string "0". The state column is left unset.
            values.put("finishNum", 0);
            values.put("finishSize", 0);
            return addDownLoadInfo(playBackId, values);
        } else {
            return -1;
        }
    }

    public synchronized int updateDownLoadInfo(String playBackId, ContentValues values) {
        db = helper.getWritableDatabase();
        db.beginTransaction();
        // update returns the number of rows changed, 0 when no row has this playBackId, and that
        // count is passed back to the caller.
        int result = db.update(DBHelper.TABLE_NAME, values, "playBackId = ?", new String[]{playBackId});
        if (result != -1) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        return result;
    }

    /**
     * 更新下载任务
     */
    public int updateDownLoadInfo(String playBackId, String finishNum, String finishSize, int state) {
        // finishNum and finishSize are passed as strings to match their varchar columns; all three
        // progress columns are overwritten together.
        ContentValues values = new ContentValues();
        values.put("finishNum", finishNum);
        values.put("finishSize", finishSize);
        values.put("state", state);
        return updateDownLoadInfo(playBackId, values);
    }

    public synchronized FileInfo getDownInfos(String playBackId) {
        db = helper.getReadableDatabase();
        String sql = "select * from " + DBHelper.TABLE_NAME + " where playBackId  = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{playBackId});
        FileInfo fileInfo = null;

        try {
            // Only the first matching row is read; null is returned when none matches or reading
            // throws, which is also how addDownLoadInfo detects a new id.
            if (cursor.moveToNext()) {
                String finishNum = cursor.getString(cursor.getColumnIndex("finishNum"));
                String responseList = cursor.getString(cursor.getColumnIndex("responseList"));
                String token = cursor.getString(cursor.getColumnIndex("token"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                String title = cursor.getString(cursor.getColumnIndex("title"));
                String finishSize = cursor.getString(cursor.getColumnIndex("finishSize"));
                String thumbnailImageUrl = cursor.getString(cursor.getColumnIndex("thumbnailImageUrl"));

                fileInfo = new FileInfo.Builder()
                        .id(playBackId)
                        .finishNum(finishNum)
                        .responseList(responseList)
                        .token(token)
                        .state(state)
                        .title(title)
                        .finishSize(finishSize)
                        .thumbnailImageUrl(thumbnailImageUrl)
                        .create();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        return fileInfo;
    }
}
