/*
 * Stores and queries per-app usage records in the app_usage table through Room, each record
 * holding a package name, a start time, a usage amount and a category number. Writes go through
 * insertion and deletion adapters or shared statements built once in the constructor, and each
 * write runs in its own begin/commit/end transaction, so an exception rolls the change back. Reads
 * acquire a pooled RoomSQLiteQuery, bind arguments by 1-based index, walk the cursor and map
 * columns by name into AppUsage, AppUsageModel or UsageSummary objects or a single number. Every
 * time filter is an inclusive BETWEEN or >= test on startTime, and the one date conversion treats
 * startTime as milliseconds.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage;
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsageModel;
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageSummary;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUsageDao_Impl implements AppUsageDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // opens and closes the transactions around writes.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll for every row of the list.
  private final EntityInsertionAdapter<AppUsage> __insertionAdapterOfAppUsage;

  // Deletes a single entity by matching its id column; other fields of the passed object are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<AppUsage> __deletionAdapterOfAppUsage;

  // Shared statements compile their SQL once and hand out the same statement through
  // acquire/release, so each must be released after use before it can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs delete(long), which compares its argument with the id column, not a time column.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDelete_2;

  // Backs deleteTodayAppUsages, which removes every row from a start time onward with no upper
  // bound.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTodayAppUsages;

  public AppUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter whose SQL is fixed once; bind is called per entity with the five values in
    // column order.
    this.__insertionAdapterOfAppUsage = new EntityInsertionAdapter<AppUsage>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new record with id 0 is inserted without an
        // explicit key; OR REPLACE makes a row whose id already exists be overwritten instead of
        // failing.
        return "INSERT OR REPLACE INTO `app_usage` (`id`,`pName`,`startTime`,`usageTime`,`appCategory`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUsage value) {
        stmt.bindLong(1, value.getId());
        // A null package name is bound as SQL NULL because bindString does not take a null value.
        if (value.getPName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPName());
        }
        stmt.bindLong(3, value.getStartTime());
        stmt.bindLong(4, value.getUsageTime());
        // Category is stored as a plain integer; the read methods filter on category 0 in several
        // places.
        stmt.bindLong(5, value.getAppCategory());
      }
    };
    this.__deletionAdapterOfAppUsage = new EntityDeletionOrUpdateAdapter<AppUsage>(__db) {
      @Override
      public String createQuery() {
        // Matches only on id, so an entity whose id is 0 or not yet stored deletes nothing.
        return "DELETE FROM `app_usage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppUsage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BETWEEN includes both ends: with startTime 1000 and endTime 2000, rows starting at
        // exactly 1000 or 2000 are removed too.
        final String _query = "DELETE FROM app_usage WHERE startTime BETWEEN ? AND ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose id is at most the bound value, for example ids 1 through 50 when
        // 50 is passed.
        final String _query = "DELETE FROM app_usage WHERE id <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the argument as wildcards and matches ASCII letters without
        // regard to case; binding NULL matches no row because LIKE NULL is never true.
        final String _query = "DELETE FROM app_usage WHERE pName LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTodayAppUsages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_usage WHERE startTime >= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<AppUsage> appUsages) {
    // Throws if called while a coroutine-style (suspending) transaction is open, since this
    // blocking call would not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so either every row lands or, on an
      // exception, none do; an empty list commits nothing.
      __insertionAdapterOfAppUsage.insert(appUsages);
      // Only marks the transaction for commit; skipping this line would make endTransaction roll
      // the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, which ends the transaction without commit and rolls it back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AppUsage usage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete; no row with that id simply changes
      // nothing.
      __deletionAdapterOfAppUsage.handle(usage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long startTime, final long endTime) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement is released in the finally
    // block so the shared instance can be handed out again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, endTime);
    __db.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used, so callers cannot
      // tell whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction so the statement is not handed to another caller while
      // this delete is still in its transaction.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // The value is compared with id by the shared statement's SQL, so passing a time in
    // milliseconds would remove nearly every row.
    _stmt.bindLong(_argIndex, timeStamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public void delete(final String pName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_2.acquire();
    int _argIndex = 1;
    // Null is bound as SQL NULL, which makes the LIKE test fail for every row and deletes nothing.
    if (pName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_2.release(_stmt);
    }
  }

  @Override
  public void deleteTodayAppUsages(final long startTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTodayAppUsages.acquire();
    int _argIndex = 1;
    // With no upper bound, rows whose start time lies after the given value are removed as well.
    _stmt.bindLong(_argIndex, startTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTodayAppUsages.release(_stmt);
    }
  }

  @Override
  public List<AppUsageModel> getAppUsageModels(final long startTime, final long endTime) {
    // Range is inclusive on both ends and no ORDER BY is given, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT id AS id,pName,startTime AS startTime,usageTime AS usageTime,appCategory AS appCategory FROM app_usage  WHERE app_usage.startTime BETWEEN ? AND ?";
    // The second argument is the number of placeholders; it must match the count of ? in the SQL
    // or binding will fail.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // Runs the query outside any transaction and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so reordering the SELECT list does not break the
      // mapping, but a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      // Presized from the row count; an empty range yields an empty list, never null.
      final List<AppUsageModel> _result = new ArrayList<AppUsageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsageModel _item;
        _item = new AppUsageModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.setUsageTime(_tmpUsageTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      // The finally block still runs after this return, closing the cursor and giving the query
      // object back to its pool.
      return _result;
    } finally {
      _cursor.close();
      // After release the RoomSQLiteQuery may be reused by another query, so it must not be
      // touched here again.
      _statement.release();
    }
  }

  @Override
  public List<AppUsageModel> getAppUsageModels(final long startTime, final long endTime,
      final String packageName) {
    // Adds a LIKE filter on pName to the time range, so a pattern such as a name followed by %
    // returns records of every package with that prefix.
    final String _sql = "SELECT id AS id,pName,startTime AS startTime,usageTime AS usageTime,appCategory AS appCategory FROM app_usage  WHERE app_usage.startTime BETWEEN ? AND ? AND pName LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 3;
    // A null packageName binds NULL, and the query then returns an empty list.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppUsageModel> _result = new ArrayList<AppUsageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsageModel _item;
        _item = new AppUsageModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.setUsageTime(_tmpUsageTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UsageSummary> getUsageSummaryList(final long startTime, final long endTime) {
    // Sums usageTime per package, leaves out one fixed package name, and orders the groups by that
    // sum from largest to smallest.
    final String _sql = "SELECT pName,sum(usageTime) AS usageTime,startTime AS startTime,appCategory AS id  FROM app_usage  WHERE pName <> 'com.dorsaro.phoneaddiction.yourslice' AND startTime BETWEEN ? AND ? GROUP BY pName ORDER BY usageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the package name column is read; the summed usageTime, startTime and the category
      // aliased as id are not copied.
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final List<UsageSummary> _result = new ArrayList<UsageSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageSummary _item;
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        // The three numeric constructor arguments are fixed at 0, so each entry carries only its
        // package name in order of total usage.
        _item = new UsageSummary(_tmpPName,0,0,0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppUsage> getAllHappyTime(final long startTime, final long endTime) {
    // Divides the millisecond startTime by 1000, converts it to a local calendar date and groups
    // on that date: two category-0 rows on the same local day with usage 300 and 200 become one
    // row with usageTime 500.
    final String _sql = "Select pName,date(datetime(startTime/1000,'unixepoch','localtime')) AS dateFormat, sum(usageTime) AS usageTime from app_usage where appCategory = '0' AND startTime BETWEEN ? AND ? GROUP BY dateFormat ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // pName per group comes from one of the group's rows, as SQLite picks bare columns in
      // aggregates, so it need not describe the whole day.
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final List<AppUsage> _result = new ArrayList<AppUsage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsage _item;
        // Only pName and the daily sum are set on each result; id, startTime and category stay at
        // whatever AppUsage starts with.
        _item = new AppUsage();
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.setUsageTime(_tmpUsageTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppUsage> getAllInstances(final long startTime, final long endTime) {
    // Returns every full category-0 row in the range, oldest first, with no grouping.
    final String _sql = "Select * from app_usage where appCategory = 0 AND startTime BETWEEN ? AND ? ORDER BY startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppUsage> _result = new ArrayList<AppUsage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsage _item;
        _item = new AppUsage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.setUsageTime(_tmpUsageTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppUsage getLastAppUsage(final long id) {
    // id is the primary lookup, so at most one row matches.
    final String _sql = "SELECT * from app_usage WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final AppUsage _result;
      // moveToFirst is false when no row has that id, and the method then returns null rather than
      // an empty object.
      if(_cursor.moveToFirst()) {
        _result = new AppUsage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _result.setPName(_tmpPName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _result.setUsageTime(_tmpUsageTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _result.setAppCategory(_tmpAppCategory);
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
  public long getTotalUsage(final long startTime, final long endTime, final long category) {
    // The category number is bound as an integer but tested with LIKE, which compares text:
    // category 1 matches a stored 1 but not 10.
    final String _sql = "SELECT sum(usageTime) AS usageTime FROM app_usage WHERE (appCategory LIKE ? AND startTime BETWEEN ? AND ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // SUM without GROUP BY always yields one row, so this branch is the usual path.
      if(_cursor.moveToFirst()) {
        // When no row matches, SUM is NULL and getLong on a NULL column gives 0, so the primitive
        // return is 0 rather than null.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getTotalUsage(final long startTime, final long endTime) {
    // Sums usage across all packages and categories in the inclusive range.
    final String _sql = "SELECT sum(usageTime) AS usageTime FROM app_usage WHERE startTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // SUM over zero matching rows is NULL, so null is returned for an empty range, while a
        // range with rows returns their total.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public Long getTotalUsage(final long startTime, final long endTime, final String packageName) {
    // The package name is a LIKE pattern, bound first because it is the first placeholder in this
    // SQL.
    final String _sql = "SELECT sum(usageTime) AS usageTime FROM app_usage WHERE pName LIKE ? AND startTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null packageName binds NULL, so no row matches and the sum comes back null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public List<AppUsageModel> getMonitoredAppUsageModels(final long startTime, final long endTime) {
    // pName <> '' drops empty names, and rows with a NULL name drop too because the comparison is
    // not true for NULL; the newest start time comes first.
    final String _sql = "SELECT id AS id,pName AS pName,usageTime AS usageTime,startTime AS startTime,appCategory AS appCategory FROM app_usage WHERE startTime BETWEEN ? AND ? AND pName <> '' ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      // The SELECT list orders usageTime before startTime here, which is harmless because every
      // column is found by name.
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppUsageModel> _result = new ArrayList<AppUsageModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppUsageModel _item;
        _item = new AppUsageModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _item.setUsageTime(_tmpUsageTime);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UsageSummary> getAppDigestList(final long startTime, final long endTime) {
    // Unlike getUsageSummaryList there is no grouping, so a package appears once per matching row,
    // newest first.
    final String _sql = "SELECT * FROM app_usage WHERE startTime BETWEEN ? AND ? ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final List<UsageSummary> _result = new ArrayList<UsageSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UsageSummary _item;
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        // Each entry holds only the package name; the numeric fields are passed as 0.
        _item = new UsageSummary(_tmpPName,0,0,0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getMaxId() {
    // max over an empty table yields one row holding NULL, which this method returns as null.
    final String _sql = "SELECT max(id) FROM app_usage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // isNull is checked because getLong would turn NULL into 0, and 0 could be mistaken for a
        // real id.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public AppUsage getMaxTimestamp() {
    // Selects the row with the highest id, not the latest startTime; on an empty table the
    // subquery is NULL, nothing equals it and null is returned.
    final String _sql = "SELECT * FROM app_usage WHERE id = (SELECT max(id) FROM app_usage)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final AppUsage _result;
      // At most one row can match because the subquery yields a single id.
      if(_cursor.moveToFirst()) {
        _result = new AppUsage();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _result.setPName(_tmpPName);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        _result.setUsageTime(_tmpUsageTime);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _result.setAppCategory(_tmpAppCategory);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
