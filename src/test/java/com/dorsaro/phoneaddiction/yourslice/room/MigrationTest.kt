/*
 * Checks that databases written at schema versions 1 and 2 open through AppUsageDatabase at
 * version 3 with their rows kept. Each round drops the singleton, deletes the database file and
 * replays raw SQL to build the old schema with a few rows. It then stamps the SQLite user version
 * and opens the file through Room so its migrations run. The DAO reads afterwards show that the
 * time slice survives with a false notificationFlag and that the unlock row still counts. They
 * also show that the notification table is either created empty (version 1) or keeps its old row
 * (version 2).
 */
package com.dorsaro.phoneaddiction.yourslice.room

import android.database.sqlite.SQLiteDatabase
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private val app = RuntimeEnvironment.getApplication()


    /** The tables of version 1: those of version 3 without notification_model and time_slice.notificationFlag. */
    private val version1 = listOf(
        "CREATE TABLE `app_settings` (`packageName` TEXT NOT NULL, `name` TEXT NOT NULL, `appCategory` INTEGER NOT NULL, `usageLimit` INTEGER NOT NULL, `autoLockFlag` INTEGER NOT NULL, `monitorFlag` INTEGER NOT NULL, `usageAlertFlag` INTEGER NOT NULL, `isSystemApp` INTEGER NOT NULL, PRIMARY KEY(`packageName`))",
        "CREATE TABLE `app_timeslice` (`timesliceId` INTEGER NOT NULL, `pName` TEXT NOT NULL, PRIMARY KEY(`timesliceId`, `pName`))",
        "CREATE TABLE `app_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `usageTime` INTEGER NOT NULL, `appCategory` INTEGER NOT NULL)",
        "CREATE TABLE `app_digest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pName` TEXT NOT NULL, `date` TEXT NOT NULL, `usageTime` INTEGER NOT NULL, `visitCount` INTEGER NOT NULL, `notifications` INTEGER NOT NULL)",
        "CREATE TABLE `time_slice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `scheduledDays` INTEGER NOT NULL, `lockFlag` INTEGER NOT NULL, `notifyFlag` INTEGER NOT NULL, `resId` INTEGER NOT NULL)",
        "CREATE TABLE `CategoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `resId` INTEGER NOT NULL, `isProductive` INTEGER NOT NULL)",
        "CREATE TABLE `phone_unlock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startTime` INTEGER NOT NULL, `type` TEXT NOT NULL)",
        "CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
        "INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'version1')",
        "INSERT INTO time_slice (name, createdAt, startTime, endTime, scheduledDays, lockFlag, notifyFlag, resId) VALUES ('Work', 1, '09:00', '17:00', 62, 1, 1, 0)",
        "INSERT INTO phone_unlock (startTime, type) VALUES (5, 'user_present')")
    /**
     * Version 2 adds the notification table and one row with pkg 'old'.
     */
    private val version2 = version1 + listOf(
        "CREATE TABLE `notification_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `media` TEXT NOT NULL)",
        "INSERT INTO notification_model (pkg, timeStamp, title, subTitle, media) VALUES ('old', 1, 't', 's', '')")

    @Test
    fun version1And2DatabasesKeepTheirRecordsOnVersion3() {
        for ((version, statements) in listOf(1 to version1, 2 to version2)) {
            // Without dropping the singleton, the second round would reuse the version-3 instance
            // from the first round and never migrate.
            resetDatabase()
            val file = app.getDatabasePath("db_yourslice")
            file.parentFile!!.mkdirs()
            // Any file left from an earlier round or test is removed, together with its journal
            // files, so the raw SQL starts on an empty file.
            SQLiteDatabase.deleteDatabase(file)
            SQLiteDatabase.openOrCreateDatabase(file, null).let { old ->
                statements.forEach { old.execSQL(it) }
                // This sets SQLite's user_version, which Room reads to choose the migration path
                // from that version up.
                old.version = version
                old.close()
            }

            val db = AppUsageDatabase.getInstance(app)
            // single() also fails if the migration duplicated or lost the slice.
            val slice = db.timeSliceDao().getAll().single()
            assertEquals(listOf("Work", "09:00", "17:00", 62), listOf(slice.name, slice.startTime, slice.endTime, slice.scheduledDays))
            // Migrated slices get false for the new column.
            assertFalse(slice.notificationFlag)
            // The window 0..10 covers the unlock stored at startTime 5 with type user_present.
            assertEquals(1, db.phoneUnlockDao().getUnlockCount(0, 10))
            db.notificationDao().insert(NotificationModel().apply { pkg = "new" })
            // After a version-1 migration only the new row exists. After version 2 the old row is
            // kept, and the expected order puts new before old.
            assertEquals(if (version == 1) listOf("new") else listOf("new", "old"), db.notificationDao().getAll().map { it.pkg })
        }
    }
}
