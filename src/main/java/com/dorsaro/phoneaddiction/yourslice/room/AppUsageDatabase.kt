/*
 * Defines the Room database that holds eight entity tables at schema version 3, and exposes one
 * DAO per table. A synchronized companion method builds the database once per process, under the
 * file name "db_yourslice", and returns that same instance on later calls. Two migrations carry an
 * existing version 1 or 2 file forward in steps: the first creates the notification table and the
 * second adds a column to the time slice table. Any version gap without a migration path falls
 * back to dropping and recreating the tables. Main-thread queries are allowed, so DAO calls may
 * run on the UI thread.
 */
package com.dorsaro.phoneaddiction.yourslice.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppSettingsDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppTimesliceDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.CategoryDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.NotificationDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.TimesliceDao
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.util.log

/**
 * With exportSchema off, no schema file is written. Raising the version needs a matching Migration
 * registered in getInstance, or the destructive fallback wipes the stored data.
 */
@Database(entities = [AppSettings::class, AppTimeslice::class, AppUsage::class, AppDigest::class, Timeslice::class, CategoryModel::class, PhoneUnlock::class, NotificationModel::class], version = 3, exportSchema = false)
abstract class AppUsageDatabase : RoomDatabase() {
    abstract fun appSettingsDao(): AppSettingsDao
    abstract fun appTimesliceDao(): AppTimesliceDao
    abstract fun appUsageDao(): AppUsageDao
    abstract fun appDigestDao(): AppDigestDao
    abstract fun timeSliceDao(): TimesliceDao
    abstract fun categoryDao(): CategoryDao
    abstract fun phoneUnlockDao(): PhoneUnlockDao
    abstract fun notificationDao(): NotificationDao

    companion object{

        /**
         * Room checks the table after migrating and throws if it differs from what it generates
         * for NotificationModel. The column names, types and NOT NULL markers here must therefore
         * match that entity exactly.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table
                database.execSQL(
                        "CREATE TABLE IF NOT EXISTS `notification_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `media` TEXT NOT NULL)")
                log("Database successfully migrated to version 2")
            }
        }

        /**
         * DEFAULT 0 gives every existing row a value, so the NOT NULL constraint holds for data
         * written before version 3.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add the notification flag column to the existing table
                database.execSQL("ALTER TABLE `time_slice` ADD COLUMN notificationFlag INTEGER NOT NULL DEFAULT 0")
                log("Database Migrated to version 3")
            }
        }

        /**
         * Cached across calls; it is read and written only inside the synchronized getInstance.
         */
        private var instance: AppUsageDatabase? = null
        @Synchronized
        fun getInstance(context: Context): AppUsageDatabase{
            if(instance==null){
                // The application context is used so that the cached database never keeps an
                // Activity alive.
                instance = Room.databaseBuilder(context.applicationContext,AppUsageDatabase::class.java, "db_yourslice")
                        .fallbackToDestructiveMigration()
                        .addMigrations(MIGRATION_1_2,MIGRATION_2_3)
                        .allowMainThreadQueries()
                        .build()
            }
            // The non-null assertion holds because the lock is still held and the branch above has
            // just assigned the instance.
            return instance!!
        }
    }
}
