/*
 * Stores and reads app settings in the `app_settings` table of a Room database, mapping each row
 * to and from an `AppSettings` object. The constructor builds the insert, delete and update
 * adapters and one shared delete-all statement once, and every later call reuses them. Each write
 * method runs its adapter inside a transaction on `__db`. Each read method binds a pooled
 * `RoomSQLiteQuery`, maps the cursor rows into a fresh list, then closes the cursor and releases
 * the query. Boolean fields are stored as 0/1 integers and read back as true for any non-zero
 * value. Every method first asserts that no suspending transaction is open, so callers must not
 * use it from inside one.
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

import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSettingsDao_Impl implements AppSettingsDao {
  // Database that every adapter, query and transaction in this class runs against; the adapters
  // are built from it too.
  private final RoomDatabase __db;

  // Writes every column of one entity, or of each entity in a list. `INSERT OR REPLACE` swaps out
  // any existing row that clashes on a unique constraint instead of failing, so inserting the same
  // key twice leaves one row holding the latest values.
  private final EntityInsertionAdapter<AppSettings> __insertionAdapterOfAppSettings;

  // Deletes by `packageName` alone; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<AppSettings> __deletionAdapterOfAppSettings;

  // Rewrites all eight columns of the row whose `packageName` matches the object's own.
  private final EntityDeletionOrUpdateAdapter<AppSettings> __updateAdapterOfAppSettings;

  // Parameterless statement that is kept and reused across calls; it must be taken with `acquire`
  // and given back with `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAppSettings;

  public AppSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind positions 1 to 8 follow the order of the column list in the INSERT text, so a
    // column added to or moved in one must be matched in the other. For example, `monitorFlag`
    // true and `usageLimit` 30 bind 1 at position 3 and 30 at position 5.
    this.__insertionAdapterOfAppSettings = new EntityInsertionAdapter<AppSettings>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_settings` (`packageName`,`name`,`monitorFlag`,`autoLockFlag`,`usageLimit`,`usageAlertFlag`,`isSystemApp`,`appCategory`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettings value) {
        // Nulls go through `bindNull` so a missing string is stored as SQL NULL rather than passed
        // to `bindString`.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // SQLite has no boolean type, so each flag is written as 1 or 0. The read methods and the
        // `= 0` / `= 1` filters below depend on exactly these two values.
        _tmp = value.getMonitorFlag() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAutoLockFlag() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // `usageLimit` and `appCategory` are bound as integers with no conversion.
        stmt.bindLong(5, value.getUsageLimit());
        final int _tmp_2;
        _tmp_2 = value.getUsageAlertFlag() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystemApp() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindLong(8, value.getAppCategory());
      }
    };
    // Only position 1 is bound. An `AppSettings` that carries just the right package name is
    // enough to delete its row.
    this.__deletionAdapterOfAppSettings = new EntityDeletionOrUpdateAdapter<AppSettings>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_settings` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettings value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    // `UPDATE OR ABORT` stops the statement on a constraint violation and undoes its changes.
    // Because positions 1 and 9 both take the object's own package name, this update can never
    // change a row's key.
    this.__updateAdapterOfAppSettings = new EntityDeletionOrUpdateAdapter<AppSettings>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_settings` SET `packageName` = ?,`name` = ?,`monitorFlag` = ?,`autoLockFlag` = ?,`usageLimit` = ?,`usageAlertFlag` = ?,`isSystemApp` = ?,`appCategory` = ? WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSettings value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        _tmp = value.getMonitorFlag() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getAutoLockFlag() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        stmt.bindLong(5, value.getUsageLimit());
        final int _tmp_2;
        _tmp_2 = value.getUsageAlertFlag() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSystemApp() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        stmt.bindLong(8, value.getAppCategory());
        // Position 9 feeds the WHERE clause. A null package name binds NULL there, and `= NULL`
        // matches no row, so nothing is updated.
        if (value.getPackageName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPackageName());
        }
      }
    };
    // Has no placeholders and no WHERE clause, so running it removes every row of the table.
    this.__preparedStmtOfDeleteAllAppSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_settings";
        return _query;
      }
    };
  }

  // If the adapter throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
  // finally block rolls the write back, so a failed insert leaves the table unchanged.
  @Override
  public void insert(final AppSettings appSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettings.insert(appSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written in one transaction, so a failure on any element rolls back the rows
  // written before it. Because of OR REPLACE, when two elements share a key the later one wins. An
  // empty list writes nothing and commits an empty transaction.
  @Override
  public void insertAll(final List<AppSettings> appSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSettings.insert(appSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows is discarded, so deleting an object with no matching row is silently
  // a no-op.
  @Override
  public void delete(final AppSettings appSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAppSettings.handle(appSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // A missing row is not inserted: when no row has this package name, the update changes nothing
  // and reports no error.
  @Override
  public void update(final AppSettings appSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppSettings.handle(appSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction begins and released only after
  // `endTransaction`, in the finally block. It therefore goes back to its shared slot even when
  // the delete throws.
  @Override
  public void deleteAllAppSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAppSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAppSettings.release(_stmt);
    }
  }

  // The query has no ORDER BY, so rows come back in whatever order SQLite yields them, and an
  // empty table gives an empty list. The column positions are looked up by name once, before the
  // loop, and `getColumnIndexOrThrow` fails fast if the table lacks any of the eight columns.
  @Override
  public List<AppSettings> getAllAppSettings() {
    final String _sql = "Select * from app_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonitorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorFlag");
      final int _cursorIndexOfAutoLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockFlag");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfUsageAlertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "usageAlertFlag");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      // The list is presized to the cursor's row count, so adding the rows never resizes it.
      final List<AppSettings> _result = new ArrayList<AppSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSettings _item;
        _item = new AppSettings();
        final String _tmpPackageName;
        // A NULL in a text column comes back from `getString` as null and is passed straight to
        // the setter.
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpMonitorFlag;
        final int _tmp;
        // Any non-zero stored value reads as true, so 1 and, say, 2 both give `monitorFlag` true,
        // and only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfMonitorFlag);
        _tmpMonitorFlag = _tmp != 0;
        _item.setMonitorFlag(_tmpMonitorFlag);
        final boolean _tmpAutoLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLockFlag);
        _tmpAutoLockFlag = _tmp_1 != 0;
        _item.setAutoLockFlag(_tmpAutoLockFlag);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final boolean _tmpUsageAlertFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsageAlertFlag);
        _tmpUsageAlertFlag = _tmp_2 != 0;
        _item.setUsageAlertFlag(_tmpUsageAlertFlag);
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.setSystemApp(_tmpIsSystemApp);
        final long _tmpAppCategory;
        _tmpAppCategory = _cursor.getLong(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The list is fully built before the return, so it stays valid after the cursor is closed.
      // Releasing the statement returns it to Room's query pool for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a list even though it filters on a single package name; callers check for empty rather
  // than null. A null argument binds NULL, and `packageName = NULL` is never true in SQL, so it
  // yields an empty list.
  @Override
  public List<AppSettings> get(final String packageName) {
    final String _sql = "Select * from app_settings where packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonitorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorFlag");
      final int _cursorIndexOfAutoLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockFlag");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfUsageAlertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "usageAlertFlag");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppSettings> _result = new ArrayList<AppSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSettings _item;
        _item = new AppSettings();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpMonitorFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMonitorFlag);
        _tmpMonitorFlag = _tmp != 0;
        _item.setMonitorFlag(_tmpMonitorFlag);
        final boolean _tmpAutoLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLockFlag);
        _tmpAutoLockFlag = _tmp_1 != 0;
        _item.setAutoLockFlag(_tmpAutoLockFlag);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final boolean _tmpUsageAlertFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsageAlertFlag);
        _tmpUsageAlertFlag = _tmp_2 != 0;
        _item.setUsageAlertFlag(_tmpUsageAlertFlag);
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.setSystemApp(_tmpIsSystemApp);
        final long _tmpAppCategory;
        _tmpAppCategory = _cursor.getLong(_cursorIndexOfAppCategory);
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
  public List<AppSettings> getByCategory(final int category) {
    // The `int` argument is widened to a long for binding and compared with the stored
    // `appCategory` integer. For example, category 3 matches rows saved with `appCategory` 3L.
    final String _sql = "Select * from app_settings where appCategory = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonitorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorFlag");
      final int _cursorIndexOfAutoLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockFlag");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfUsageAlertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "usageAlertFlag");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppSettings> _result = new ArrayList<AppSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSettings _item;
        _item = new AppSettings();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpMonitorFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMonitorFlag);
        _tmpMonitorFlag = _tmp != 0;
        _item.setMonitorFlag(_tmpMonitorFlag);
        final boolean _tmpAutoLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLockFlag);
        _tmpAutoLockFlag = _tmp_1 != 0;
        _item.setAutoLockFlag(_tmpAutoLockFlag);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final boolean _tmpUsageAlertFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsageAlertFlag);
        _tmpUsageAlertFlag = _tmp_2 != 0;
        _item.setUsageAlertFlag(_tmpUsageAlertFlag);
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.setSystemApp(_tmpIsSystemApp);
        final long _tmpAppCategory;
        _tmpAppCategory = _cursor.getLong(_cursorIndexOfAppCategory);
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
  public List<String> getDisableApps() {
    // Returns package names whose `monitorFlag` was saved as false (0), system apps included.
    final String _sql = "Select packageName from app_settings where monitorFlag = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so the value is read from index 0 without a name lookup.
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
  public List<String> getInstalledDisableApps() {
    // Same as `getDisableApps` but also requires `isSystemApp` = 0, so it leaves out rows flagged
    // as system apps.
    final String _sql = "Select packageName from app_settings where monitorFlag = 0 and isSystemApp = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<AppSettings> getSystemApps() {
    // Filters on the value 1 that the bind step writes for a true `isSystemApp`.
    final String _sql = "Select * from app_settings where isSystemApp = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonitorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorFlag");
      final int _cursorIndexOfAutoLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockFlag");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfUsageAlertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "usageAlertFlag");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppSettings> _result = new ArrayList<AppSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSettings _item;
        _item = new AppSettings();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpMonitorFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMonitorFlag);
        _tmpMonitorFlag = _tmp != 0;
        _item.setMonitorFlag(_tmpMonitorFlag);
        final boolean _tmpAutoLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLockFlag);
        _tmpAutoLockFlag = _tmp_1 != 0;
        _item.setAutoLockFlag(_tmpAutoLockFlag);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final boolean _tmpUsageAlertFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsageAlertFlag);
        _tmpUsageAlertFlag = _tmp_2 != 0;
        _item.setUsageAlertFlag(_tmpUsageAlertFlag);
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.setSystemApp(_tmpIsSystemApp);
        final long _tmpAppCategory;
        _tmpAppCategory = _cursor.getLong(_cursorIndexOfAppCategory);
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
  public List<AppSettings> getNonSystemApps() {
    // For rows written through this class, which stores only 0 or 1 for `isSystemApp`, this result
    // and `getSystemApps` together cover the whole table with no overlap.
    final String _sql = "Select * from app_settings where isSystemApp = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonitorFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "monitorFlag");
      final int _cursorIndexOfAutoLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLockFlag");
      final int _cursorIndexOfUsageLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "usageLimit");
      final int _cursorIndexOfUsageAlertFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "usageAlertFlag");
      final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystemApp");
      final int _cursorIndexOfAppCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "appCategory");
      final List<AppSettings> _result = new ArrayList<AppSettings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppSettings _item;
        _item = new AppSettings();
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item.setPackageName(_tmpPackageName);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpMonitorFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMonitorFlag);
        _tmpMonitorFlag = _tmp != 0;
        _item.setMonitorFlag(_tmpMonitorFlag);
        final boolean _tmpAutoLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoLockFlag);
        _tmpAutoLockFlag = _tmp_1 != 0;
        _item.setAutoLockFlag(_tmpAutoLockFlag);
        final long _tmpUsageLimit;
        _tmpUsageLimit = _cursor.getLong(_cursorIndexOfUsageLimit);
        _item.setUsageLimit(_tmpUsageLimit);
        final boolean _tmpUsageAlertFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfUsageAlertFlag);
        _tmpUsageAlertFlag = _tmp_2 != 0;
        _item.setUsageAlertFlag(_tmpUsageAlertFlag);
        final boolean _tmpIsSystemApp;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSystemApp);
        _tmpIsSystemApp = _tmp_3 != 0;
        _item.setSystemApp(_tmpIsSystemApp);
        final long _tmpAppCategory;
        _tmpAppCategory = _cursor.getLong(_cursorIndexOfAppCategory);
        _item.setAppCategory(_tmpAppCategory);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
