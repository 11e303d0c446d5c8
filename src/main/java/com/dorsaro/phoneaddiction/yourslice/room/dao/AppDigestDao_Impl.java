/*
 * Implements the AppDigestDao contract on a Room database, reading and writing app_digest rows
 * that hold usage time, visit count and notification count per package and date. Writes go through
 * insert, delete and update adapters and two shared delete statements, all built once in the
 * constructor and run inside a transaction by the public methods. Reads take a pooled query, bind
 * range and package arguments by placeholder position, map cursor columns by name into AppDigest,
 * AppDigestInfo, AppDigestModel, UsageVisit or plain values, and release the cursor and query in a
 * finally block. Most summary reads join app_settings, and two also join category_model, so that
 * they count only packages with monitorFlag 1 that are not named 'Happy Time'. Each method calls
 * assertNotSuspendingTransaction, so none of these blocking calls may be made from inside a
 * suspending transaction.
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

import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest;
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestInfo;
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestModel;
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageVisit;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one RoomDatabase and five statement helpers created against it in the constructor; the
 * helpers keep their SQL and reuse their compiled statements across calls on the same instance.
 */
@SuppressWarnings("unchecked")
public final class AppDigestDao_Impl implements AppDigestDao {
  /**
   * Database that runs every statement and query; the adapters share it, so the transactions begun
   * below also cover their writes.
   */
  private final RoomDatabase __db;

  /**
   * Binds all six columns of an AppDigest and writes with INSERT OR REPLACE, so a row whose id
   * already exists is overwritten instead of raising a conflict.
   */
  private final EntityInsertionAdapter<AppDigest> __insertionAdapterOfAppDigest;

  /**
   * Deletes by primary key only; every other field of the passed AppDigest is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<AppDigest> __deletionAdapterOfAppDigest;

  /**
   * Rewrites all columns of the row matching the object's id, with OR ABORT as its conflict
   * policy.
   */
  private final EntityDeletionOrUpdateAdapter<AppDigest> __updateAdapterOfAppDigest;

  /**
   * Parameterless statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppDigest;

  /**
   * Statement with one placeholder that removes every row for a package name.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppDigestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif turns an id of 0 into NULL, so an object that was never saved is inserted without a
    // fixed key, while an id of 7 is written as 7 and, under OR REPLACE, replaces any existing row
    // with id 7.
    this.__insertionAdapterOfAppDigest = new EntityInsertionAdapter<AppDigest>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_digest` (`id`,`visitCount`,`pName`,`usageTime`,`notifications`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDigest value) {
        // Bind positions follow the column list in createQuery; reordering either side means
        // reordering the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVisitCount());
        // Absent strings are bound as NULL explicitly because bindString does not accept a null
        // value on Android.
        if (value.getPName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPName());
        }
        stmt.bindLong(4, value.getUsageTime());
        stmt.bindLong(5, value.getNotifications());
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfAppDigest = new EntityDeletionOrUpdateAdapter<AppDigest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_digest` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDigest value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, to the SET list and to the WHERE clause; for id 12 this runs SET id =
    // 12 ... WHERE id = 12, so this path never changes a row's key.
    this.__updateAdapterOfAppDigest = new EntityDeletionOrUpdateAdapter<AppDigest>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_digest` SET `id` = ?,`visitCount` = ?,`pName` = ?,`usageTime` = ?,`notifications` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppDigest value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getVisitCount());
        if (value.getPName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPName());
        }
        stmt.bindLong(4, value.getUsageTime());
        stmt.bindLong(5, value.getNotifications());
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        // Position 7 is the WHERE placeholder and must carry the same id as position 1.
        stmt.bindLong(7, value.getId());
      }
    };
    // Takes no arguments, so callers acquire and execute it without binding anything.
    this.__preparedStmtOfDeleteAllAppDigest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_digest";
        return _query;
      }
    };
    // With a NULL argument, pName = NULL is never true in SQL, so nothing is deleted.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_digest where pName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppDigest appDigest) {
    // Room throws here if a suspending transaction is in progress, keeping this blocking write
    // from running outside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDigest.insert(appDigest);
      // Reached only when the insert returns normally; if it throws, this is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<AppDigest> appDigest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any element fails none of them stay
      // stored; an empty list commits an empty transaction.
      __insertionAdapterOfAppDigest.insert(appDigest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AppDigest appDigest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and runs the DELETE; an id with no matching row deletes nothing and raises no
      // error.
      __deletionAdapterOfAppDigest.handle(appDigest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AppDigest appDigest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An AppDigest whose id is not in the table changes nothing; a constraint conflict aborts
      // and its exception skips setTransactionSuccessful.
      __updateAdapterOfAppDigest.handle(appDigest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAppDigest() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it goes back to the helper even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppDigest.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAppDigest.release(_stmt);
    }
  }

  @Override
  public void delete(String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The name is bound on every call because the acquired statement is reused across calls and
    // must not keep the previous argument.
    if (packageName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AppDigest> getAllAppDigestList() {
    // Dates are compared as text, so ORDER BY date is chronological only if every stored date uses
    // one zero-padded, fixed-width form such as the '%Y-%m-%d' strings built in getDailyStats.
    final String _sql = "SELECT * FROM app_digest ORDER BY date";
    // The second argument is the placeholder count, 0 here because nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; the returned cursor must be closed,
    // which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws at
      // once and not once per row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCount");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // getCount sizes the list up front; an empty table yields an empty list, never null.
      final List<AppDigest> _result = new ArrayList<AppDigest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpVisitCount;
        _tmpVisitCount = _cursor.getInt(_cursorIndexOfVisitCount);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        // The constructor takes pName, date, usageTime and visitCount in that order; id and
        // notifications are not constructor arguments, so the setters below must fill them for the
        // item to match its row.
        final AppDigest _item = new AppDigest(_tmpPName,_tmpDate,_tmpUsageTime,_tmpVisitCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotifications;
        _tmpNotifications = _cursor.getInt(_cursorIndexOfNotifications);
        _item.setNotifications(_tmpNotifications);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both run even when mapping throws, so neither the cursor nor the pooled query is left
      // open.
      _statement.release();
    }
  }

  @Override
  public String getLastUpdateDate() {
    // MAX over an empty table still returns one row holding NULL, which getString reads as null;
    // the else branch covers only a cursor with no rows.
    final String _sql = "Select MAX(date) from app_digest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public String getOldestDate() {
    // Mirrors getLastUpdateDate with MIN, so an empty table also yields null here.
    final String _sql = "Select MIN(date) from app_digest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public List<String> getDays(String startDate, String endDate) {
    // Both bounds are inclusive and there is no ORDER BY, so the list order is whatever SQLite
    // returns; a null bound binds NULL, which makes every comparison false and the result empty.
    final String _sql = "Select distinct date from app_digest where date >= ? and date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppDigestInfo> getMonitoredAppDigest(String startDate, String endDate) {
    // The inner join keeps only digest rows whose package has a settings row with monitorFlag 1;
    // it then drops 'Happy Time', applies the inclusive date range and puts the highest usageTime
    // first, and the aliases give the cursor the exact names looked up below.
    final String _sql = "\n"
            + "\t\tSELECT app_digest.id AS id, app_digest.pName AS pName, usageTime, date, appCategory\n"
            + "\t\tFROM app_digest, app_settings\n"
            + "\t\tWHERE app_digest.pName = app_settings.packageName\n"
            + "\t\tAND app_settings.monitorFlag == 1\n"
            + "\t\tAND app_digest.pName != 'Happy Time'\n"
            + "\t\tAND app_digest.date >= ?\n"
            + "\t\tAND app_digest.date <= ?\n"
            + "\t\tORDER BY usageTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppDigestInfo> _result = new ArrayList<AppDigestInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        // appCategory comes from the joined app_settings row, not from app_digest.
        final AppDigestInfo _item = new AppDigestInfo(_tmpId,_tmpPName,_tmpUsageTime,_tmpDate,_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppDigest> getAppDigests(String startDate, String endDate, String pName) {
    // No join is made, so rows are returned whether or not the package is monitored, in no set
    // order.
    final String _sql = "\n"
            + "\t\tSELECT * FROM app_digest\n"
            + "\t\tWHERE app_digest.pName = ?\n"
            + "\t\tAND app_digest.date >= ?\n"
            + "\t\tAND app_digest.date <= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows placeholder order, not parameter order: pName is the third parameter but
    // fills position 1, and the dates fill 2 and 3.
    int _argIndex = 1;
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVisitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "visitCount");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "usageTime");
      final int _cursorIndexOfNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "notifications");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<AppDigest> _result = new ArrayList<AppDigest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpVisitCount;
        _tmpVisitCount = _cursor.getInt(_cursorIndexOfVisitCount);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        final long _tmpUsageTime;
        _tmpUsageTime = _cursor.getLong(_cursorIndexOfUsageTime);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final AppDigest _item = new AppDigest(_tmpPName,_tmpDate,_tmpUsageTime,_tmpVisitCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpNotifications;
        _tmpNotifications = _cursor.getInt(_cursorIndexOfNotifications);
        _item.setNotifications(_tmpNotifications);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppDigestModel> getAppDigestModels(String startDate, String endDate) {
    // Yields one row per package summed over the range: two rows for a package with usageTime 100
    // and 250 and visitCount 2 and 3 give usage 350 and visits 5. The category_model join adds
    // isProductive, and a package whose category id has no category_model row is dropped.
    final String _sql = "\n"
            + "\t\tSELECT sum(usageTime) AS usage, sum(visitCount) AS visits, pName, usageLimit, appCategory, isProductive, date\n"
            + "\t\tFROM app_digest, app_settings, category_model\n"
            + "\t\tWHERE app_digest.pName = app_settings.packageName\n"
            + "\t\tAND category_model.id = app_settings.appCategory\n"
            + "\t\tAND app_settings.monitorFlag == 1\n"
            + "\t\tAND pName != 'Happy Time'\n"
            + "\t\tAND date >= ?\n"
            + "\t\tAND date <= ?\n"
            + "\t\tGROUP BY pName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final int _cursorIndexOfIsProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductive");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<AppDigestModel> _result = new ArrayList<AppDigestModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUsage;
        // usage and visits are the aliased sums from the SELECT, not raw table columns.
        _tmpUsage = _cursor.getLong(_cursorIndexOfUsage);
        final int _tmpVisits;
        _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final AppDigestModel _item = new AppDigestModel(_tmpPName,_tmpUsage,_tmpVisits,_tmpDate);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        final boolean _tmpIsProductive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProductive);
        // isProductive is stored as an integer; 0 maps to false and any nonzero value, such as 1,
        // maps to true.
        _tmpIsProductive = _tmp != 0;
        _item.setProductive(_tmpIsProductive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppDigestModel> getAddictionState(String startDate, String endDate) {
    // Restricted to categories with isProductive 0 and grouped by date, so each row totals one day
    // across monitored unproductive packages: two such apps with usageTime 300 and 200 on the same
    // day give usage 500. The rows have no ORDER BY.
    final String _sql = "\n"
            + "\t\tSELECT sum(usageTime) AS usage, sum(visitCount) AS visits, pName, usageLimit, appCategory, isProductive, date\n"
            + "\t\tFROM app_digest, app_settings, category_model\n"
            + "\t\tWHERE app_digest.pName = app_settings.packageName\n"
            + "\t\tAND category_model.id = app_settings.appCategory\n"
            + "\t\tAND category_model.isProductive == 0\n"
            + "\t\tAND app_settings.monitorFlag == 1\n"
            + "\t\tAND pName != 'Happy Time'\n"
            + "\t\tAND date >= ?\n"
            + "\t\tAND date <= ?\n"
            + "\t\tGROUP BY date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final int _cursorIndexOfIsProductive = CursorUtil.getColumnIndexOrThrow(_cursor, "isProductive");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<AppDigestModel> _result = new ArrayList<AppDigestModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUsage;
        _tmpUsage = _cursor.getLong(_cursorIndexOfUsage);
        final int _tmpVisits;
        _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final AppDigestModel _item = new AppDigestModel(_tmpPName,_tmpUsage,_tmpVisits,_tmpDate);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final int _tmpAppCategory;
        _tmpAppCategory = _cursor.getInt(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        final boolean _tmpIsProductive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsProductive);
        _tmpIsProductive = _tmp != 0;
        _item.setProductive(_tmpIsProductive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTotalUsage(String startDate, String endDate) {
    // Gives one total across every monitored package in the inclusive range, with the same 'Happy
    // Time' exclusion as the other summary reads.
    final String _sql = "SELECT sum(usageTime)\n"
            + "\t\tFROM app_digest, app_settings\n"
            + "\t\tWHERE app_digest.pName = app_settings.packageName\n"
            + "\t\tAND app_settings.monitorFlag == 1\n"
            + "\t\tAND date >= ?\n"
            + "\t\tAND date <= ?\n"
            + "\t\tAND pName != 'Happy Time'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Falls back to 0 only when the cursor has no rows at all.
      if(_cursor.moveToFirst()) {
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
  public List<UsageVisit> getDailyStats(String startDate, String endDate) {
    // The subquery counts phone_unlock rows per day: it divides the millisecond timeStamp by 1000
    // (1500 becomes 1 second), turns it into a UTC '%Y-%m-%d' string and groups on it. Because it
    // yields one row per day, each digest row joins at most one unlock row and the usage sum is
    // not multiplied: a day with 3 unlocks and monitored apps at 600 and 400 gives usage 1000 and
    // visits 3. Days with no unlocks drop out of the inner join.
    final String _sql = "\n"
            + "\t\tSELECT sum(usageTime) AS usage, app_digest.date AS date, table_unlock.visits AS visits\n"
            + "\t\tFROM app_digest, app_settings,\n"
            + "\t\t\t(\n"
            + "\t\t\t\tSELECT Count(id) AS visits, STRFTIME('%Y-%m-%d', phone_unlock.timeStamp / 1000, 'unixepoch') AS date\n"
            + "\t\t\t\tFROM phone_unlock\n"
            + "\t\t\t\tWHERE STRFTIME('%Y-%m-%d', phone_unlock.timeStamp / 1000, 'unixepoch') >= ?\n"
            + "\t\t\t\tAND STRFTIME('%Y-%m-%d', phone_unlock.timeStamp / 1000, 'unixepoch') <= ?\n"
            + "\t\t\t\tGROUP BY STRFTIME('%Y-%m-%d', phone_unlock.timeStamp / 1000, 'unixepoch')\n"
            + "\t\t\t) AS table_unlock\n"
            + "\t\tWHERE app_digest.pName = app_settings.packageName\n"
            + "\t\tAND app_digest.date = table_unlock.date\n"
            + "\t\tAND app_settings.monitorFlag == 1\n"
            + "\t\tAND pName != 'Happy Time'\n"
            + "\t\tAND app_digest.date >= ?\n"
            + "\t\tAND app_digest.date <= ?\n"
            + "\t\tGROUP BY app_digest.date";
    // Four placeholders: positions 1 and 2 bound the subquery and positions 3 and 4 bound the
    // outer query, so each of startDate and endDate is bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 2;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 3;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 4;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfVisits = CursorUtil.getColumnIndexOrThrow(_cursor, "visits");
      final List<UsageVisit> _result = new ArrayList<UsageVisit>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpUsage;
        _tmpUsage = _cursor.getLong(_cursorIndexOfUsage);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final int _tmpVisits;
        _tmpVisits = _cursor.getInt(_cursorIndexOfVisits);
        // UsageVisit takes date, usage and visits in that order, which differs from the column
        // order in the SELECT.
        final UsageVisit _item = new UsageVisit(_tmpDate,_tmpUsage,_tmpVisits);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
