/*
 * Queries app_usage, where each row is one session with a start time in epoch milliseconds, a
 * duration, a package and a category. Most reads take a window on startTime. BETWEEN includes both
 * ends, so a session starting exactly at endTime counts. Queries either list sessions, sum
 * durations, or group them per package or per local day. Several methods share a name and differ
 * only in parameter types, so the argument types choose which filter runs.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsageModel
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageSummary

@Dao
interface AppUsageDao {
    /**
     * Lists every session in the window, with no ordering.
     */
    @Query("SELECT id AS id,pName,startTime AS startTime,usageTime AS usageTime,appCategory AS appCategory FROM app_usage  WHERE app_usage.startTime BETWEEN :startTime AND :endTime")
    fun getAppUsageModels(startTime: Long, endTime: Long): List<AppUsageModel>

    /**
     * This variant adds a LIKE filter on the package.
     */
    @Query("SELECT id AS id,pName,startTime AS startTime,usageTime AS usageTime,appCategory AS appCategory FROM app_usage  WHERE app_usage.startTime BETWEEN :startTime AND :endTime AND pName LIKE :packageName ")
    fun getAppUsageModels(startTime: Long, endTime: Long, packageName: String): List<AppUsageModel>

    /**
     * The app's own package is left out. The category is returned under the column name id, and
     * startTime comes from an arbitrary session of each package.
     */
    @Query("SELECT pName,sum(usageTime) AS usageTime,startTime AS startTime,appCategory AS id  FROM app_usage  WHERE pName <> 'com.dorsaro.phoneaddiction.yourslice' AND startTime BETWEEN :startTime AND :endTime GROUP BY pName ORDER BY usageTime DESC")
    fun getUsageSummaryList(startTime: Long, endTime: Long): List<UsageSummary>

    /**
     * startTime/1000 turns milliseconds into seconds before the local-time date conversion. For
     * example, 1700000000000 ms becomes 1700000000 s, and sessions falling on the same local date
     * are summed together. Only category 0 sessions are counted.
     */
    @Query("Select pName,date(datetime(startTime/1000,'unixepoch','localtime')) AS dateFormat, sum(usageTime) AS usageTime from app_usage where appCategory = '0' AND startTime BETWEEN :startTime AND :endTime GROUP BY dateFormat ORDER BY startTime")
    fun getAllHappyTime(startTime: Long, endTime: Long): List<AppUsage>

    /**
     * Returns the individual category 0 sessions, oldest first.
     */
    @Query("Select * from app_usage where appCategory = 0 AND startTime BETWEEN :startTime AND :endTime ORDER BY startTime")
    fun getAllInstances(startTime: Long, endTime: Long): List<AppUsage>

    /**
     * Looks up a session by its id.
     */
    @Query("SELECT * from app_usage WHERE id = :id")
    fun getLastAppUsage(id: Long): AppUsage

    /**
     * The category number is compared with LIKE, which here acts as an equality test on its text
     * form.
     */
    @Query("SELECT sum(usageTime) AS usageTime FROM app_usage WHERE (appCategory LIKE :category AND startTime BETWEEN :startTime AND :endTime)")
    fun getTotalUsage(startTime: Long, endTime: Long, category: Long): Long

    /**
     * Nullable because SQL SUM over no matching rows gives NULL, not 0.
     */
    @Query("SELECT sum(usageTime) AS usageTime FROM app_usage WHERE startTime BETWEEN :startTime AND :endTime")
    fun getTotalUsage(startTime: Long, endTime: Long): Long?

    @Query("SELECT sum(usageTime) AS usageTime FROM app_usage WHERE pName LIKE :packageName AND startTime BETWEEN :startTime AND :endTime")
    fun getTotalUsage(startTime: Long, endTime: Long, packageName: String): Long?

    @Query("SELECT id AS id,pName AS pName,usageTime AS usageTime,startTime AS startTime,appCategory AS appCategory FROM app_usage WHERE startTime BETWEEN :startTime AND :endTime AND pName <> '' ORDER BY startTime DESC")
    fun getMonitoredAppUsageModels(startTime: Long, endTime: Long): List<AppUsageModel>

    /**
     * Selects full rows and lets Room fill the UsageSummary fields whose names match columns,
     * newest first.
     */
    @Query("SELECT * FROM app_usage WHERE startTime BETWEEN :startTime AND :endTime ORDER BY startTime DESC")
    fun getAppDigestList(startTime: Long, endTime: Long): List<UsageSummary>

    /**
     * Null when the table is empty.
     */
    @Query("SELECT max(id) FROM app_usage")
    fun getMaxId(): Long?

    @Query("SELECT * FROM app_usage WHERE id = (SELECT max(id) FROM app_usage)")
    fun getMaxTimestamp(): AppUsage?

    //Inserts or updates a list of app usage instances to the table
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(appUsages: List<AppUsage>)

    /**
     * Deletes by the entity's primary key.
     */
    @Delete
    fun delete(usage: AppUsage)

    /**
     * Removes the sessions starting within the window, ends included.
     */
    @Query("DELETE FROM app_usage WHERE startTime BETWEEN :startTime AND :endTime")
    fun delete(startTime: Long, endTime: Long)

    /**
     * The argument is compared with id, not with startTime, so this removes every row whose id is
     * at most that value.
     */
    @Query("DELETE FROM app_usage WHERE id <= :timeStamp")
    fun delete(timeStamp: Long)

    /**
     * Removes sessions of every package matching the LIKE pattern.
     */
    @Query("DELETE FROM app_usage WHERE pName LIKE :pName")
    fun delete(pName: String)

    /**
     * Removes each session starting at or after the given millisecond, with no upper bound.
     */
    @Query("DELETE FROM app_usage WHERE startTime >= :startTime")
    fun deleteTodayAppUsages(startTime: Long)
}
