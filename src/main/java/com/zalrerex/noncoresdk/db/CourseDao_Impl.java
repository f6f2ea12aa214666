/*
 * Runs the CourseDao operations against the shared RoomDatabase. Writes reuse statements set up
 * once in the constructor; each is acquired, bound and released around its own transaction. Reads
 * take a pooled RoomSQLiteQuery and map each cursor row onto a new CourseEntity. Arguments are
 * bound by position, and null strings are bound as SQL NULL.
 */
package com.zalrerex.noncoresdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CourseDao_Impl implements CourseDao {
  /**
   * The database passed in by AppDatabase_Impl.courseDao; every adapter and statement below is
   * tied to it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCourseEntity;

  /**
   * A SharedSQLiteStatement hands back one reusable compiled statement, so each method must
   * release what it acquires.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRoomPlayBackPwd;

  private final SharedSQLiteStatement __preparedStmtOfDelCourse;

  private final SharedSQLiteStatement __preparedStmtOfDelPartner;

  public CourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseEntity = new EntityInsertionAdapter<CourseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. An entity
        // with id 0 gets a new row, while one with id 5 replaces row 5. OR REPLACE also removes
        // any row that clashes on the unique type, courseId, liveId index.
        return "INSERT OR REPLACE INTO `Course`(`id`,`type`,`roomId`,`courseId`,`liveId`,`pwd`,`title`,`listKey`,`lastId`,`startTime`,`nickname`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseEntity value) {
        // Bind positions 1 to 12 follow the column order in the query above, so changing one needs
        // the other changed too.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.type);
        if (value.roomId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.roomId);
        }
        if (value.courseId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.courseId);
        }
        if (value.liveId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.liveId);
        }
        if (value.pwd == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pwd);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.listKey == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.listKey);
        }
        stmt.bindLong(9, value.lastId);
        if (value.startTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.startTime);
        }
        if (value.nickname == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.nickname);
        }
        stmt.bindLong(12, value.status);
      }
    };
    // Placeholders here follow the order of the :name parameters in CourseDao and are rebound by
    // position on each call.
    this.__preparedStmtOfUpdateRoomPlayBackPwd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Course SET pwd = ? WHERE liveId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelCourse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Course WHERE courseId = ? or liveId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelPartner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Course WHERE listKey = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertCourseEntity(CourseEntity courseEntity) {
    // The insert commits only if setTransactionSuccessful is reached. An exception skips it, so
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used, e.g. 5 for an entity that already had id 5.
      long _result = __insertionAdapterOfCourseEntity.insertAndReturnId(courseEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomPlayBackPwd(String id, String password) {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it is returned for reuse even when binding or executing throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRoomPlayBackPwd.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The password fills the first placeholder and the id the second, matching the
      // SET-then-WHERE order in the SQL.
      if (password == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, password);
      }
      _argIndex = 2;
      // A null id binds NULL, and liveId = NULL is never true in SQL, so no row is updated.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRoomPlayBackPwd.release(_stmt);
    }
  }

  @Override
  public void delCourse(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelCourse.acquire();
    __db.beginTransaction();
    try {
      // The same id fills both placeholders, so a row is removed if either column equals it. For
      // example, id "a" removes rows with courseId "a" and rows with liveId "a".
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _argIndex = 2;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelCourse.release(_stmt);
    }
  }

  @Override
  public void delPartner(String listKey) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelPartner.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With a null listKey nothing matches, since a comparison with NULL is never true; rows
      // whose listKey is NULL are not removed.
      if (listKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, listKey);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelPartner.release(_stmt);
    }
  }

  @Override
  public CourseEntity queryCourse(String id) {
    final String _sql = "SELECT * FROM Course WHERE courseId =? or liveId = ?";
    // The 2 is the number of placeholders; release in finally returns the pooled query object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once per call, and getColumnIndexOrThrow fails at once if the
      // table lacks a mapped column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfLiveId = _cursor.getColumnIndexOrThrow("liveId");
      final int _cursorIndexOfPwd = _cursor.getColumnIndexOrThrow("pwd");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfListKey = _cursor.getColumnIndexOrThrow("listKey");
      final int _cursorIndexOfLastId = _cursor.getColumnIndexOrThrow("lastId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final CourseEntity _result;
      // Only the first matching row is read, and null is returned when none matches. If the id
      // matches a courseId in one row and a liveId in another, the query has no ORDER BY, so which
      // row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new CourseEntity();
        // Nullable TEXT columns come back as null strings, while the INTEGER columns are NOT NULL,
        // so getInt reads stored values.
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.roomId = _cursor.getString(_cursorIndexOfRoomId);
        _result.courseId = _cursor.getString(_cursorIndexOfCourseId);
        _result.liveId = _cursor.getString(_cursorIndexOfLiveId);
        _result.pwd = _cursor.getString(_cursorIndexOfPwd);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.listKey = _cursor.getString(_cursorIndexOfListKey);
        _result.lastId = _cursor.getInt(_cursorIndexOfLastId);
        _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseEntity> queryCourseList(String listKey) {
    final String _sql = "SELECT * FROM Course WHERE listKey =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listKey);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomId");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("courseId");
      final int _cursorIndexOfLiveId = _cursor.getColumnIndexOrThrow("liveId");
      final int _cursorIndexOfPwd = _cursor.getColumnIndexOrThrow("pwd");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfListKey = _cursor.getColumnIndexOrThrow("listKey");
      final int _cursorIndexOfLastId = _cursor.getColumnIndexOrThrow("lastId");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list is sized from the row count and is returned empty, not null, when nothing
      // matches.
      final List<CourseEntity> _result = new ArrayList<CourseEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext maps each row, including the first,
      // exactly once.
      while(_cursor.moveToNext()) {
        final CourseEntity _item;
        _item = new CourseEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.roomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.courseId = _cursor.getString(_cursorIndexOfCourseId);
        _item.liveId = _cursor.getString(_cursorIndexOfLiveId);
        _item.pwd = _cursor.getString(_cursorIndexOfPwd);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.listKey = _cursor.getString(_cursorIndexOfListKey);
        _item.lastId = _cursor.getInt(_cursorIndexOfLastId);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
