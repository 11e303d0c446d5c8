/*
 * Reads and writes rows of the app_timeslice table, each pairing a pName string with a timesliceId
 * number, through one RoomDatabase. The constructor prepares one adapter or shared statement per
 * kind of write, and each write method runs its statement inside its own transaction. That
 * transaction is marked successful only after the statement returns, so a thrown exception rolls
 * the change back. Each read binds a short-lived query, copies every cursor row into a fresh
 * AppTimeslice and always closes the cursor and releases the query in a finally block.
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

import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppTimesliceDao_Impl implements AppTimesliceDao {
  // Every adapter, shared statement and query below runs against this database, and it owns the
  // transactions they take part in.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppTimeslice> __insertionAdapterOfAppTimeslice;

  // The deletion and update adapters find their target row by the entity's own pName and
  // timesliceId, so the object passed in must carry the key of the row it means.
  private final EntityDeletionOrUpdateAdapter<AppTimeslice> __deletionAdapterOfAppTimeslice;

  private final EntityDeletionOrUpdateAdapter<AppTimeslice> __updateAdapterOfAppTimeslice;

  // Each shared statement is compiled once and then reused; a method must release it after use so
  // that the next call can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByTimesliceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppTimesliceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppTimeslice = new EntityInsertionAdapter<AppTimeslice>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts overwrite the existing row instead of failing;
        // which rows conflict depends on the table's constraints.
        return "INSERT OR REPLACE INTO `app_timeslice` (`pName`,`timesliceId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTimeslice value) {
        // A null pName is bound as SQL NULL; timesliceId is a primitive long, so it is always
        // bound as a number.
        if (value.getPName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPName());
        }
        stmt.bindLong(2, value.getTimesliceId());
      }
    };
    this.__deletionAdapterOfAppTimeslice = new EntityDeletionOrUpdateAdapter<AppTimeslice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `app_timeslice` WHERE `pName` = ? AND `timesliceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTimeslice value) {
        if (value.getPName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPName());
        }
        stmt.bindLong(2, value.getTimesliceId());
      }
    };
    this.__updateAdapterOfAppTimeslice = new EntityDeletionOrUpdateAdapter<AppTimeslice>(__db) {
      @Override
      public String createQuery() {
        // SET and WHERE take the same values, so only a row already holding this exact pair is
        // touched; for pName "a" and timesliceId 5 the four placeholders get "a", 5, "a", 5.
        return "UPDATE OR REPLACE `app_timeslice` SET `pName` = ?,`timesliceId` = ? WHERE `pName` = ? AND `timesliceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppTimeslice value) {
        if (value.getPName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPName());
        }
        stmt.bindLong(2, value.getTimesliceId());
        if (value.getPName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPName());
        }
        stmt.bindLong(4, value.getTimesliceId());
      }
    };
    this.__preparedStmtOfDeleteByPName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_timeslice where pName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTimesliceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_timeslice where timesliceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_timeslice";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppTimeslice appTimeslice) {
    // Asserts that the call is not made from inside a suspending transaction before this blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppTimeslice.insert(appTimeslice);
      // Reached only if the insert did not throw; without this mark endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AppTimeslice appTimeslice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row matches both values, nothing is removed and no error is raised.
      __deletionAdapterOfAppTimeslice.handle(appTimeslice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AppTimeslice appTimeslice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the row is matched by the object's current values, changing pName or timesliceId
      // on the object first targets a different row rather than renaming the old one.
      __updateAdapterOfAppTimeslice.handle(appTimeslice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String pName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPName.acquire();
    int _argIndex = 1;
    // A null pName is bound as NULL, and pName = NULL is never true in SQL, so delete(null)
    // removes nothing.
    if (pName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pName);
    }
    // The argument is bound before the transaction begins. The statement is released after
    // endTransaction in finally, so it goes back to the pool even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPName.release(_stmt);
    }
  }

  @Override
  public void delete(long timesliceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTimesliceId.acquire();
    int _argIndex = 1;
    // Removes every row with this timesliceId, whatever its pName; an id with no rows affects
    // nothing.
    _stmt.bindLong(_argIndex, timesliceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTimesliceId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table in one statement; on an empty table it affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AppTimeslice> getAll() {
    final String _sql = "Select * from app_timeslice";
    // Zero is the count of bind arguments, since this query has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and the lookup throws if a
      // column is missing, so the loop can read by index.
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfTimesliceId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesliceId");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<AppTimeslice> _result = new ArrayList<AppTimeslice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppTimeslice _item;
        _item = new AppTimeslice();
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpTimesliceId;
        _tmpTimesliceId = _cursor.getLong(_cursorIndexOfTimesliceId);
        _item.setTimesliceId(_tmpTimesliceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally keeps both from leaking if a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppTimeslice> get(String pName) {
    final String _sql = "Select * from app_timeslice where pName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in delete(String), a null pName matches no rows here, so the method returns an empty
    // list.
    if (pName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfTimesliceId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesliceId");
      final List<AppTimeslice> _result = new ArrayList<AppTimeslice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppTimeslice _item;
        _item = new AppTimeslice();
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpTimesliceId;
        _tmpTimesliceId = _cursor.getLong(_cursorIndexOfTimesliceId);
        _item.setTimesliceId(_tmpTimesliceId);
        _result.add(_item);
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppTimeslice> get(long timesliceId) {
    final String _sql = "Select * from app_timeslice where timesliceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Each matching row becomes its own AppTimeslice, so three pName values sharing one
    // timesliceId give a list of three.
    _statement.bindLong(_argIndex, timesliceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
      final int _cursorIndexOfTimesliceId = CursorUtil.getColumnIndexOrThrow(_cursor, "timesliceId");
      final List<AppTimeslice> _result = new ArrayList<AppTimeslice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppTimeslice _item;
        _item = new AppTimeslice();
        final String _tmpPName;
        _tmpPName = _cursor.getString(_cursorIndexOfPName);
        _item.setPName(_tmpPName);
        final long _tmpTimesliceId;
        _tmpTimesliceId = _cursor.getLong(_cursorIndexOfTimesliceId);
        _item.setTimesliceId(_tmpTimesliceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the query after the cursor is closed returns it for reuse by later reads.
      _statement.release();
    }
  }
}
