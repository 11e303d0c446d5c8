/*
 * Records and reads phone unlock events in the phone_unlock table, where the model's timeStamp
 * lives in the startTime column. Each write runs in its own transaction on the shared
 * RoomDatabase, and inserts abort on a key clash rather than skipping or replacing. Reads select
 * by an inclusive startTime range. getUnlockCount counts only 'user_present' rows, while get and
 * getAll return rows of every type. deleteAll clears everything from a given time onwards.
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
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneUnlockDao_Impl implements PhoneUnlockDao {
  private final RoomDatabase __db;

  // One adapter serves both insert and insertAll, so both follow the same ABORT rule.
  private final EntityInsertionAdapter<PhoneUnlock> __insertionAdapterOfPhoneUnlock;

  private final EntityDeletionOrUpdateAdapter<PhoneUnlock> __deletionAdapterOfPhoneUnlock;

  private final EntityDeletionOrUpdateAdapter<PhoneUnlock> __updateAdapterOfPhoneUnlock;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PhoneUnlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneUnlock = new EntityInsertionAdapter<PhoneUnlock>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a key clash. An id of 0 is sent as NULL through nullif.
        return "INSERT OR ABORT INTO `phone_unlock` (`id`,`startTime`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneUnlock value) {
        stmt.bindLong(1, value.getId());
        // getTimeStamp fills the startTime column, since the property and column names differ.
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__deletionAdapterOfPhoneUnlock = new EntityDeletionOrUpdateAdapter<PhoneUnlock>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `phone_unlock` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneUnlock value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhoneUnlock = new EntityDeletionOrUpdateAdapter<PhoneUnlock>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 repeats the id to find the row, so the key stays the same.
        return "UPDATE OR REPLACE `phone_unlock` SET `id` = ?,`startTime` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneUnlock value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The >= test removes the row at startTime and every later one, while rows before it stay.
        // Example: with rows at 100, 200 and 300, deleteAll(200) leaves only 100.
        final String _query = "DELETE FROM phone_unlock where startTime >= ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PhoneUnlock> phoneUnlocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row aborts, the exception skips the success mark, and endTransaction rolls back the
      // rows of the list already inserted too.
      __insertionAdapterOfPhoneUnlock.insert(phoneUnlocks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PhoneUnlock phoneUnlock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneUnlock.insert(phoneUnlock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhoneUnlock phoneUnlock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhoneUnlock.handle(phoneUnlock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PhoneUnlock phoneUnlock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhoneUnlock.handle(phoneUnlock);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long startTime) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, startTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getUnlockCount(final long startTime, final long endTime) {
    // BETWEEN includes both ends. LIKE with no wildcard matches only the type 'user_present',
    // ignoring ASCII case. Example: with bounds 1000 and 2000, rows at 1000, 2000 and 2001 count
    // as 2. If startTime is greater than endTime, nothing matches.
    final String _sql = "SELECT COUNT(1) FROM phone_unlock WHERE startTime BETWEEN ? AND ? AND type LIKE 'user_present'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT yields one row even when nothing matches. The fallback 0 covers a cursor with no row
      // at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
  public List<PhoneUnlock> get(final long startTime, final long endTime) {
    // Unlike getUnlockCount, this returns rows of every type. With no ORDER BY, their order is not
    // fixed.
    final String _sql = "SELECT * FROM phone_unlock WHERE startTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The startTime column is read into timeStamp.
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized from the row count, so no match gives an empty list.
      final List<PhoneUnlock> _result = new ArrayList<PhoneUnlock>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneUnlock _item;
        _item = new PhoneUnlock();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed in finally, even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhoneUnlock> getAll() {
    // Returns every row of the table, of any type, in no fixed order.
    final String _sql = "SELECT * FROM phone_unlock";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<PhoneUnlock> _result = new ArrayList<PhoneUnlock>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneUnlock _item;
        _item = new PhoneUnlock();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
