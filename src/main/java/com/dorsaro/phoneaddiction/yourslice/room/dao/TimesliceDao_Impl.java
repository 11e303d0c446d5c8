/*
 * Stores and reads Timeslice objects in the `time_slice` table through Room. The constructor
 * builds three statement adapters (insert, delete by id, update by id) on the shared database. The
 * write methods each run one adapter inside a transaction that commits only if the adapter returns
 * without throwing. The two reads run SQL queries, find each column by name and copy every row
 * into a new Timeslice, turning the three 0/1 flag columns back into booleans. Each method first
 * checks that the database is not inside a suspending transaction before it blocks.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimesliceDao_Impl implements TimesliceDao {
  // The adapters are built on this same database, and every method opens its transactions or
  // queries here.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so the SQL text and column order
  // are fixed in one place.
  private final EntityInsertionAdapter<Timeslice> __insertionAdapterOfTimeslice;

  private final EntityDeletionOrUpdateAdapter<Timeslice> __deletionAdapterOfTimeslice;

  private final EntityDeletionOrUpdateAdapter<Timeslice> __updateAdapterOfTimeslice;

  public TimesliceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeslice = new EntityInsertionAdapter<Timeslice>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so a new row gets its key from the table rather than being
        // stored as 0. On a key conflict, OR ABORT fails the insert and keeps the stored row.
        return "INSERT OR ABORT INTO `time_slice` (`id`,`name`,`createdAt`,`startTime`,`endTime`,`scheduledDays`,`notifyFlag`,`lockFlag`,`notificationFlag`,`resId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timeslice value) {
        stmt.bindLong(1, value.getId());
        // Name, start time and end time are the only object-valued columns, so only they are
        // checked for null and bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreatedAt());
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        stmt.bindLong(6, value.getScheduledDays());
        final int _tmp;
        // Booleans are stored as 1 or 0; the read methods turn any nonzero value back into true.
        _tmp = value.getNotifyFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLockFlag() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNotificationFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        // Parameter order must match the column list in createQuery, so a new column needs a
        // change in both places.
        stmt.bindLong(10, value.getResId());
      }
    };
    this.__deletionAdapterOfTimeslice = new EntityDeletionOrUpdateAdapter<Timeslice>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `time_slice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timeslice value) {
        // Only the id is matched, so the other fields of the passed object are ignored; an id with
        // no row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTimeslice = new EntityDeletionOrUpdateAdapter<Timeslice>(__db) {
      @Override
      public String createQuery() {
        // The id is assigned too, but parameter 11 in the WHERE clause is bound to the same id, so
        // the row keeps its key.
        return "UPDATE OR ABORT `time_slice` SET `id` = ?,`name` = ?,`createdAt` = ?,`startTime` = ?,`endTime` = ?,`scheduledDays` = ?,`notifyFlag` = ?,`lockFlag` = ?,`notificationFlag` = ?,`resId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timeslice value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getCreatedAt());
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        stmt.bindLong(6, value.getScheduledDays());
        final int _tmp;
        _tmp = value.getNotifyFlag() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getLockFlag() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getNotificationFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        stmt.bindLong(10, value.getResId());
        // This is the WHERE id; because it equals parameter 1, this method cannot move a row to a
        // new id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public long insert(final Timeslice timeslice) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the row id assigned to the written row.
      final long _result = __insertionAdapterOfTimeslice.insertAndReturnId(timeslice);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Timeslice> timeslices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If the second of three rows hits a key conflict, OR ABORT
      // throws and the first row is rolled back as well, so none are stored.
      __insertionAdapterOfTimeslice.insert(timeslices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Timeslice timeslice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so deleting a missing row
      // gives no error.
      __deletionAdapterOfTimeslice.handle(timeslice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Timeslice timeslice) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A timeslice whose id matches no row updates nothing and raises no error.
      __updateAdapterOfTimeslice.handle(timeslice);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Timeslice> getAll() {
    final String _sql = "Select * from time_slice";
    // The query takes no arguments; the statement is released in the finally block once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfScheduledDays = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDays");
      final int _cursorIndexOfNotifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyFlag");
      final int _cursorIndexOfLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFlag");
      final int _cursorIndexOfNotificationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlag");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      // The list is sized from the row count; an empty table returns an empty list, not null.
      final List<Timeslice> _result = new ArrayList<Timeslice>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Timeslice _item;
        _item = new Timeslice();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
        _item.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _item.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        // Scheduled days is written with bindLong but read with getInt, so values outside the int
        // range would not round-trip.
        _item.setScheduledDays(_cursor.getInt(_cursorIndexOfScheduledDays));
        final boolean _tmpNotifyFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotifyFlag);
        _tmpNotifyFlag = _tmp != 0;
        _item.setNotifyFlag(_tmpNotifyFlag);
        final boolean _tmpLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLockFlag);
        _tmpLockFlag = _tmp_1 != 0;
        _item.setLockFlag(_tmpLockFlag);
        final boolean _tmpNotificationFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFlag);
        _tmpNotificationFlag = _tmp_2 != 0;
        _item.setNotificationFlag(_tmpNotificationFlag);
        // Like scheduled days, resId is bound as a long and read back as an int.
        _item.setResId(_cursor.getInt(_cursorIndexOfResId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Timeslice get(final long sliceId) {
    final String _sql = "Select * from time_slice where id = ?";
    // One argument slot; SQLite parameter indexes start at 1, so the id goes into index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sliceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfScheduledDays = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledDays");
      final int _cursorIndexOfNotifyFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyFlag");
      final int _cursorIndexOfLockFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "lockFlag");
      final int _cursorIndexOfNotificationFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlag");
      final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
      final Timeslice _result;
      // Only the first row is read; any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Timeslice();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
        _result.setStartTime(_cursor.getString(_cursorIndexOfStartTime));
        _result.setEndTime(_cursor.getString(_cursorIndexOfEndTime));
        _result.setScheduledDays(_cursor.getInt(_cursorIndexOfScheduledDays));
        final boolean _tmpNotifyFlag;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotifyFlag);
        _tmpNotifyFlag = _tmp != 0;
        _result.setNotifyFlag(_tmpNotifyFlag);
        final boolean _tmpLockFlag;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLockFlag);
        _tmpLockFlag = _tmp_1 != 0;
        _result.setLockFlag(_tmpLockFlag);
        final boolean _tmpNotificationFlag;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfNotificationFlag);
        _tmpNotificationFlag = _tmp_2 != 0;
        _result.setNotificationFlag(_tmpNotificationFlag);
        _result.setResId(_cursor.getInt(_cursorIndexOfResId));
      } else {
        // Callers must check for null, which is returned when no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally means both happen even if a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
