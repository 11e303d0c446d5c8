/*
 * Stores, removes and reads notification records in the notification_model table through one
 * RoomDatabase. The constructor builds every SQL statement once, and each write method then runs
 * one of them inside its own transaction, which commits only if the statement completes. The three
 * query-based deletes borrow a shared statement and hand it back afterwards. The two insert paths
 * differ only in how they handle conflicts: a batch skips clashing rows, while a single insert
 * overwrites them. getAll turns every row back into a NotificationModel, highest id first.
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
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  // Adapter used by insertAll. Its OR IGNORE statement skips a row that breaks a key or unique
  // constraint, and the rest of the list still goes in.
  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel;

  // Adapter used by insert. OR REPLACE deletes any row the new one clashes with and stores the new
  // one in its place.
  private final EntityInsertionAdapter<NotificationModel> __insertionAdapterOfNotificationModel_1;

  private final EntityDeletionOrUpdateAdapter<NotificationModel> __deletionAdapterOfNotificationModel;

  private final EntityDeletionOrUpdateAdapter<NotificationModel> __updateAdapterOfNotificationModel;

  // Shared statements for the deletes written as queries. Each is borrowed with acquire and must
  // be given back with release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationModel = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL rather than 0. Any other id is written as given.
        return "INSERT OR IGNORE INTO `notification_model` (`id`,`timeStamp`,`pkg`,`title`,`subTitle`,`media`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        // Placeholders are numbered in the column order of the INSERT. Each absent string is bound
        // as NULL, so a missing value is stored as NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getPkg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitle());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedia());
        }
      }
    };
    this.__insertionAdapterOfNotificationModel_1 = new EntityInsertionAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notification_model` (`id`,`timeStamp`,`pkg`,`title`,`subTitle`,`media`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getPkg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitle());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedia());
        }
      }
    };
    this.__deletionAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the model's other fields play no part in which row goes.
        return "DELETE FROM `notification_model` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationModel = new EntityDeletionOrUpdateAdapter<NotificationModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Placeholder 1 sets it and placeholder 7 finds the row, both from
        // the same getId, so the key is rewritten to itself. OR REPLACE removes another row if the
        // new values would clash with it.
        return "UPDATE OR REPLACE `notification_model` SET `id` = ?,`timeStamp` = ?,`pkg` = ?,`title` = ?,`subTitle` = ?,`media` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getPkg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPkg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubTitle());
        }
        if (value.getMedia() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMedia());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notification_model where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Dividing milliseconds by 1000 gives Unix seconds. date(...,'unixepoch','localtime') then
        // turns both the argument and each row's timeStamp into a local calendar day, so rows of
        // the package from any hour of that day match. Integer division drops the leftover
        // milliseconds, e.g. 1500 becomes 1.
        final String _query = "DELETE FROM notification_model where pkg = ? and date(?/1000,'unixepoch','localtime') = date(timeStamp/1000,'unixepoch','localtime')";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same local-day match as the per-package delete but with no package filter, so rows of
        // every package on that day are removed.
        final String _query = "DELETE FROM notification_model WHERE date(?/1000,'unixepoch','localtime') = date(timeStamp/1000,'unixepoch','localtime')";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<NotificationModel> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationModel.insert(notifications);
      // Marking success before endTransaction commits the batch. If insert throws, endTransaction
      // runs without the mark and the whole batch is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NotificationModel notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insertAll, this uses the OR REPLACE adapter, so saving a model whose id already
      // exists overwrites that row.
      __insertionAdapterOfNotificationModel_1.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationModel notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationModel.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationModel notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row makes the UPDATE touch nothing; no row is inserted.
      __updateAdapterOfNotificationModel.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and released in finally, so it goes back
    // for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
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
  public void delete(final String date, final String pkg) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // Placeholders follow the SQL, not the parameter list: pkg fills 1 and date fills 2. A null
    // pkg makes pkg = NULL unknown for every row, so nothing is deleted.
    if (pkg == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, pkg);
    }
    _argIndex = 2;
    if (date == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, date);
    }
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
  public void deleteAll(final long timeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // timeStamp is a moment in milliseconds. Any moment within the wanted day selects the whole
    // day.
    _stmt.bindLong(_argIndex, timeStamp);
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
  public List<NotificationModel> getAll() {
    final String _sql = "SELECT * FROM notification_model ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws here rather
      // than filling wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<NotificationModel> _result = new ArrayList<NotificationModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationModel _item;
        _item = new NotificationModel();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpPkg;
        // getString returns null for a NULL column, so the model's string fields can be null.
        _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
        _item.setPkg(_tmpPkg);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSubTitle;
        _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        _item.setSubTitle(_tmpSubTitle);
        final String _tmpMedia;
        _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        _item.setMedia(_tmpMedia);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
