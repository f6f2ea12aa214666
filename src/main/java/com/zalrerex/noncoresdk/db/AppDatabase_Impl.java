/*
 * Room's concrete database builds the SQLite open helper and its callback. The callback creates
 * Course on a new file, checks the table's shape after migrations, and sets up change tracking.
 * The class also wipes all rows on demand and hands out one lazily built CourseDao_Impl that
 * shares this database. The version given to the delegate must equal the @Database version,
 * because RoomOpenHelper compares it with the file's stored version to choose between create,
 * migrate or plain open.
 */
package com.zalrerex.noncoresdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile CourseDao _courseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings are identity hashes that RoomOpenHelper checks against the hash stored in
    // room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the file has no schema yet; the primitive entity fields become NOT NULL
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `roomId` TEXT, `courseId` TEXT, `liveId` TEXT, `pwd` TEXT, `title` TEXT, `listKey` TEXT, `lastId` INTEGER NOT NULL, `startTime` TEXT, `nickname` TEXT, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_Course_type_courseId_liveId` ON `Course` (`type`, `courseId`, `liveId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash so later opens can detect a file whose schema differs from this
        // code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f4497dac6bd90b2ffc7464f254b0a566\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Course`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and prepares change tracking before any user callback sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCourse = new HashMap<String, TableInfo.Column>(12);
        _columnsCourse.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCourse.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsCourse.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0));
        _columnsCourse.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0));
        _columnsCourse.put("liveId", new TableInfo.Column("liveId", "TEXT", false, 0));
        _columnsCourse.put("pwd", new TableInfo.Column("pwd", "TEXT", false, 0));
        _columnsCourse.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCourse.put("listKey", new TableInfo.Column("listKey", "TEXT", false, 0));
        _columnsCourse.put("lastId", new TableInfo.Column("lastId", "INTEGER", true, 0));
        _columnsCourse.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsCourse.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsCourse.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourse = new HashSet<TableInfo.Index>(1);
        _indicesCourse.add(new TableInfo.Index("index_Course_type_courseId_liveId", true, Arrays.asList("type", "courseId", "liveId")));
        final TableInfo _infoCourse = new TableInfo("Course", _columnsCourse, _foreignKeysCourse, _indicesCourse);
        final TableInfo _existingCourse = TableInfo.read(_db, "Course");
        // Any difference, such as a missing listKey column, stops opening with an exception that
        // prints both layouts.
        if (! _infoCourse.equals(_existingCourse)) {
          throw new IllegalStateException("Migration didn't properly handle Course(com.zalrerex.noncoresdk.db.CourseEntity).\n"
                  + " Expected:\n" + _infoCourse + "\n"
                  + " Found:\n" + _existingCourse);
        }
      }
    }, "f4497dac6bd90b2ffc7464f254b0a566", "d4da223f50db608f715d5fc5603ba677");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only Course is observed, so observers hear about writes to that table alone.
    return new InvalidationTracker(this, "Course");
  }

  @Override
  public void clearAllTables() {
    // Clearing is refused on the main thread even though the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Course`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a WAL checkpoint and VACUUM reclaim file space. VACUUM is
      // skipped while an outer transaction is still open, because SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CourseDao courseDao() {
    // The volatile field lets later calls skip the lock, while the lock ensures only one DAO is
    // ever built.
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }
}
