/*
 * Backs AppUsageDatabase with eight tables through Room. It builds the SQLite open helper, creates
 * or drops the schema, and checks an existing file's tables against the expected shapes. It also
 * hands out one lazily built DAO per accessor. On open, RoomOpenHelper calls the delegate:
 * createAllTables then onCreate for a new file, the migration hooks and onValidateSchema for an
 * older one, and onOpen every time. The DAO accessors share the database object as their lock, and
 * clearAllTables empties every table in one transaction before compacting the file.
 */
package com.dorsaro.phoneaddiction.yourslice.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppSettingsDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppSettingsDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppTimesliceDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppTimesliceDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.CategoryDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.CategoryDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.NotificationDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.NotificationDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao_Impl;
import com.dorsaro.phoneaddiction.yourslice.room.dao.TimesliceDao;
import com.dorsaro.phoneaddiction.yourslice.room.dao.TimesliceDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Final subclass that ties the abstract DAO accessors of AppUsageDatabase to concrete
 * implementations and supplies the schema Room checks the file against.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppUsageDatabase_Impl extends AppUsageDatabase {
  // Each DAO field is volatile and set at most once by its accessor, so a thread that reads a
  // non-null value sees a fully built DAO without taking the lock.
  private volatile AppSettingsDao _appSettingsDao;

  private volatile AppTimesliceDao _appTimesliceDao;

  private volatile AppUsageDao _appUsageDao;

  private volatile AppDigestDao _appDigestDao;

  private volatile TimesliceDao _timesliceDao;

  private volatile CategoryDao _categoryDao;

  private volatile PhoneUnlockDao _phoneUnlockDao;

  private volatile NotificationDao _notificationDao;

  // Builds the helper Room opens the file through; the callback wraps the delegate below so every
  // create, upgrade and open event goes through it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 is the schema version stored in the file. A file with an older version goes through
    // onPreMigrate, the configured migrations, onValidateSchema and onPostMigrate, in that order.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so a table already in the file is left as it is.
        // app_settings keys on packageName alone, so each package has at most one settings row.
        // Names, types, NOT NULL flags and keys here must stay identical to the TableInfo built in
        // onValidateSchema, or files made here fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `appCategory` INTEGER NOT NULL, `usageLimit` INTEGER NOT NULL, `autoLockFlag` INTEGER NOT NULL, `monitorFlag` INTEGER NOT NULL, `usageAlertFlag` INTEGER NOT NULL, `isSystemApp` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        // The two-column key makes each (timesliceId, pName) pair unique: one package can sit in
        // many timeslices and one timeslice can hold many packages, but the same pair cannot
        // repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_timeslice` (`timesliceId` INTEGER NOT NULL, `pName` TEXT NOT NULL, PRIMARY KEY(`timesliceId`, `pName`))");
        // AUTOINCREMENT ids are never reused, even after deletes, because SQLite keeps the highest
        // id ever issued per table in sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `usageTime` INTEGER NOT NULL, `appCategory` INTEGER NOT NULL)");
        // date is stored as TEXT, so SQL ordering or range filters on it compare strings, not
        // numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_digest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pName` TEXT NOT NULL, `date` TEXT NOT NULL, `usageTime` INTEGER NOT NULL, `visitCount` INTEGER NOT NULL, `notifications` INTEGER NOT NULL)");
        // startTime and endTime here are TEXT, unlike the INTEGER startTime of app_usage and
        // phone_unlock, so the two kinds cannot be compared directly in SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `time_slice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `scheduledDays` INTEGER NOT NULL, `notificationFlag` INTEGER NOT NULL, `lockFlag` INTEGER NOT NULL, `notifyFlag` INTEGER NOT NULL, `resId` INTEGER NOT NULL)");
        // The CategoryModel table keeps the capitalised entity name, unlike the snake_case names
        // of the other tables, and every statement in this class spells it the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `isProductive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_unlock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `type` TEXT NOT NULL)");
        // All text columns are NOT NULL, so inserting a null title, subTitle or media fails with a
        // constraint error instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `media` TEXT NOT NULL)");
        // room_master_table holds a single row under a fixed id, and INSERT OR REPLACE overwrites
        // that row rather than adding another. The string written here must equal the first hash
        // passed to RoomOpenHelper below, which compares the two on open to notice a schema that
        // changed without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f59a709fa0f80d28e83bb527d584ad25')");
      }

      // Used when Room rebuilds the file instead of migrating it, so all data in the eight tables
      // is lost; room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `app_timeslice`");
        _db.execSQL("DROP TABLE IF EXISTS `app_usage`");
        _db.execSQL("DROP TABLE IF EXISTS `app_digest`");
        _db.execSQL("DROP TABLE IF EXISTS `time_slice`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `phone_unlock`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_model`");
        // mCallbacks may be null, hence the check in each hook. The callbacks run only after every
        // table is gone, so onDestructiveMigration sees an empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a freshly created file, after createAllTables, and passes the database to
      // each registered callback's onCreate.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback's
        // onOpen finds both already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS sync triggers before migrations change the tables; none of the eight tables
      // declared here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: this schema needs no step after its migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in the same order as createAllTables and stops at the first one whose
      // shape differs. A false result carries the table, its model class and both the expected and
      // found shapes. Only when all eight match does it return true.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds name, SQL type, not-null flag, primary-key position (0 for a column
        // outside the key, 1 and up for key columns), default value and origin. The map is sized
        // to the column count, 8 here.
        final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(8);
        _columnsAppSettings.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("appCategory", new TableInfo.Column("appCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("usageLimit", new TableInfo.Column("usageLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("autoLockFlag", new TableInfo.Column("autoLockFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("monitorFlag", new TableInfo.Column("monitorFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("usageAlertFlag", new TableInfo.Column("usageAlertFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on any table, so both sets stay empty and a file
        // that has one fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        // TableInfo.read takes the real shape from the open file. equals compares name, columns,
        // foreign keys and indices, so an extra or missing column, a changed type or key position,
        // or an extra index makes it differ.
        final TableInfo _existingAppSettings = TableInfo.read(_db, "app_settings");
        if (! _infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "app_settings(com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // timesliceId is key position 1 and pName position 2, matching PRIMARY KEY(timesliceId,
        // pName); swapping the positions would fail the check.
        final HashMap<String, TableInfo.Column> _columnsAppTimeslice = new HashMap<String, TableInfo.Column>(2);
        _columnsAppTimeslice.put("timesliceId", new TableInfo.Column("timesliceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppTimeslice.put("pName", new TableInfo.Column("pName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppTimeslice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppTimeslice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppTimeslice = new TableInfo("app_timeslice", _columnsAppTimeslice, _foreignKeysAppTimeslice, _indicesAppTimeslice);
        final TableInfo _existingAppTimeslice = TableInfo.read(_db, "app_timeslice");
        if (! _infoAppTimeslice.equals(_existingAppTimeslice)) {
          return new RoomOpenHelper.ValidationResult(false, "app_timeslice(com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice).\n"
                  + " Expected:\n" + _infoAppTimeslice + "\n"
                  + " Found:\n" + _existingAppTimeslice);
        }
        // Only id carries key position 1; the other four columns are 0, matching the single-column
        // AUTOINCREMENT key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAppUsage = new HashMap<String, TableInfo.Column>(5);
        _columnsAppUsage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("pName", new TableInfo.Column("pName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("usageTime", new TableInfo.Column("usageTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppUsage.put("appCategory", new TableInfo.Column("appCategory", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppUsage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppUsage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppUsage = new TableInfo("app_usage", _columnsAppUsage, _foreignKeysAppUsage, _indicesAppUsage);
        final TableInfo _existingAppUsage = TableInfo.read(_db, "app_usage");
        if (! _infoAppUsage.equals(_existingAppUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "app_usage(com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage).\n"
                  + " Expected:\n" + _infoAppUsage + "\n"
                  + " Found:\n" + _existingAppUsage);
        }
        // date is declared TEXT here as in the CREATE statement; changing only one of the two
        // makes every file made by createAllTables fail validation.
        final HashMap<String, TableInfo.Column> _columnsAppDigest = new HashMap<String, TableInfo.Column>(6);
        _columnsAppDigest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDigest.put("pName", new TableInfo.Column("pName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDigest.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDigest.put("usageTime", new TableInfo.Column("usageTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDigest.put("visitCount", new TableInfo.Column("visitCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDigest.put("notifications", new TableInfo.Column("notifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDigest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDigest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDigest = new TableInfo("app_digest", _columnsAppDigest, _foreignKeysAppDigest, _indicesAppDigest);
        final TableInfo _existingAppDigest = TableInfo.read(_db, "app_digest");
        if (! _infoAppDigest.equals(_existingAppDigest)) {
          return new RoomOpenHelper.ValidationResult(false, "app_digest(com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest).\n"
                  + " Expected:\n" + _infoAppDigest + "\n"
                  + " Found:\n" + _existingAppDigest);
        }
        // Ten columns, the most of any table, with startTime and endTime typed TEXT to match
        // time_slice's CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTimeSlice = new HashMap<String, TableInfo.Column>(10);
        _columnsTimeSlice.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("scheduledDays", new TableInfo.Column("scheduledDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("notificationFlag", new TableInfo.Column("notificationFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("lockFlag", new TableInfo.Column("lockFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("notifyFlag", new TableInfo.Column("notifyFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeSlice.put("resId", new TableInfo.Column("resId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeSlice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeSlice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeSlice = new TableInfo("time_slice", _columnsTimeSlice, _foreignKeysTimeSlice, _indicesTimeSlice);
        final TableInfo _existingTimeSlice = TableInfo.read(_db, "time_slice");
        if (! _infoTimeSlice.equals(_existingTimeSlice)) {
          return new RoomOpenHelper.ValidationResult(false, "time_slice(com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice).\n"
                  + " Expected:\n" + _infoTimeSlice + "\n"
                  + " Found:\n" + _existingTimeSlice);
        }
        // The lookup uses the same capitalised CategoryModel name as the CREATE statement, since
        // TableInfo.read finds the table by exact name.
        final HashMap<String, TableInfo.Column> _columnsCategoryModel = new HashMap<String, TableInfo.Column>(5);
        _columnsCategoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("resId", new TableInfo.Column("resId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryModel.put("isProductive", new TableInfo.Column("isProductive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryModel = new TableInfo("CategoryModel", _columnsCategoryModel, _foreignKeysCategoryModel, _indicesCategoryModel);
        final TableInfo _existingCategoryModel = TableInfo.read(_db, "CategoryModel");
        if (! _infoCategoryModel.equals(_existingCategoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryModel(com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel).\n"
                  + " Expected:\n" + _infoCategoryModel + "\n"
                  + " Found:\n" + _existingCategoryModel);
        }
        // Three columns only; type must stay TEXT and NOT NULL to match phone_unlock's CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsPhoneUnlock = new HashMap<String, TableInfo.Column>(3);
        _columnsPhoneUnlock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneUnlock.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneUnlock.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneUnlock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneUnlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoneUnlock = new TableInfo("phone_unlock", _columnsPhoneUnlock, _foreignKeysPhoneUnlock, _indicesPhoneUnlock);
        final TableInfo _existingPhoneUnlock = TableInfo.read(_db, "phone_unlock");
        if (! _infoPhoneUnlock.equals(_existingPhoneUnlock)) {
          return new RoomOpenHelper.ValidationResult(false, "phone_unlock(com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock).\n"
                  + " Expected:\n" + _infoPhoneUnlock + "\n"
                  + " Found:\n" + _existingPhoneUnlock);
        }
        // The last table checked, so a mismatch in any earlier table is reported before this one
        // is read.
        final HashMap<String, TableInfo.Column> _columnsNotificationModel = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationModel.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationModel = new TableInfo("notification_model", _columnsNotificationModel, _foreignKeysNotificationModel, _indicesNotificationModel);
        final TableInfo _existingNotificationModel = TableInfo.read(_db, "notification_model");
        if (! _infoNotificationModel.equals(_existingNotificationModel)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_model(com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel).\n"
                  + " Expected:\n" + _infoNotificationModel + "\n"
                  + " Found:\n" + _existingNotificationModel);
        }
        // Reached only when all eight tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f59a709fa0f80d28e83bb527d584ad25", "b6df3ad4b6cddd7cdea147a42d8bb666");
    // Names the file and routes create, upgrade and open events to the RoomOpenHelper callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so this method does not choose the
    // SQLite helper; it only returns it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly these eight table names; a write to any of them marks that table
  // changed so queries observing it can run again. No shadow tables or views are mapped, since no
  // FTS table or view is declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings","app_timeslice","app_usage","app_digest","time_slice","CategoryModel","phone_unlock","notification_model");
  }

  // Removes every row from all eight tables but keeps the tables themselves and room_master_table.
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction, so if one throws before setTransactionSuccessful,
      // none of them is kept.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence, so ids continue after the old
      // maximum: if app_usage had issued ids up to 50, the next insert gets 51.
      _db.execSQL("DELETE FROM `app_settings`");
      _db.execSQL("DELETE FROM `app_timeslice`");
      _db.execSQL("DELETE FROM `app_usage`");
      _db.execSQL("DELETE FROM `app_digest`");
      _db.execSQL("DELETE FROM `time_slice`");
      _db.execSQL("DELETE FROM `CategoryModel`");
      _db.execSQL("DELETE FROM `phone_unlock`");
      _db.execSQL("DELETE FROM `notification_model`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure, rolling the deletes back when setTransactionSuccessful was not
      // reached.
      super.endTransaction();
      // A full checkpoint moves the write-ahead log into the main file first, so the VACUUM that
      // follows can reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read returns the DAO quickly once built, and the second
  // null check inside synchronized(this) stops two threads that both saw null from building two
  // instances. The lock is this database object, shared with every other accessor.
  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }

  // Same lazy pattern: built once with this database and reused for the database's lifetime.
  @Override
  public AppTimesliceDao appTimesliceDao() {
    if (_appTimesliceDao != null) {
      return _appTimesliceDao;
    } else {
      synchronized(this) {
        if(_appTimesliceDao == null) {
          _appTimesliceDao = new AppTimesliceDao_Impl(this);
        }
        return _appTimesliceDao;
      }
    }
  }

  // Same lazy pattern; a thread waiting here for the lock may find the DAO already set by another
  // thread and returns that one.
  @Override
  public AppUsageDao appUsageDao() {
    if (_appUsageDao != null) {
      return _appUsageDao;
    } else {
      synchronized(this) {
        if(_appUsageDao == null) {
          _appUsageDao = new AppUsageDao_Impl(this);
        }
        return _appUsageDao;
      }
    }
  }

  // Same lazy pattern, guarded by the same lock as the other accessors.
  @Override
  public AppDigestDao appDigestDao() {
    if (_appDigestDao != null) {
      return _appDigestDao;
    } else {
      synchronized(this) {
        if(_appDigestDao == null) {
          _appDigestDao = new AppDigestDao_Impl(this);
        }
        return _appDigestDao;
      }
    }
  }

  // Same lazy pattern; callers use the name timeSliceDao, while the field and implementation class
  // are spelled Timeslice.
  @Override
  public TimesliceDao timeSliceDao() {
    if (_timesliceDao != null) {
      return _timesliceDao;
    } else {
      synchronized(this) {
        if(_timesliceDao == null) {
          _timesliceDao = new TimesliceDao_Impl(this);
        }
        return _timesliceDao;
      }
    }
  }

  // Same lazy pattern: built on first call and returned from the volatile field after that.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy pattern, built with this database like the others.
  @Override
  public PhoneUnlockDao phoneUnlockDao() {
    if (_phoneUnlockDao != null) {
      return _phoneUnlockDao;
    } else {
      synchronized(this) {
        if(_phoneUnlockDao == null) {
          _phoneUnlockDao = new PhoneUnlockDao_Impl(this);
        }
        return _phoneUnlockDao;
      }
    }
  }

  // Same lazy pattern, the last of the DAO accessors; concurrent first calls still yield one
  // shared instance.
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
