/*
 * Reads and writes app_digest rows, each holding one package's usage time and visit count for a
 * date kept as text. Range filters compare those date strings with BETWEEN, so a range is only
 * correct when stored dates sort as text in date order, as yyyy-MM-dd does. Some queries sum per
 * package or per day, one lists the distinct days, and one joins app_settings to attach each
 * package's limit and category.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestInfo
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestModel
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageVisit

@Dao
interface AppDigestDao {

    /**
     * The limit test sits in the ON clause, not in WHERE. A digest whose package has no settings
     * row, or whose limit is 0, is still returned, but with null settings columns.
     */
    @Query("SELECT pName, usageTime AS usage, visitCount AS visits, date, usageLimit, appCategory " +
            " FROM app_digest AS ad LEFT OUTER JOIN app_settings AS apps ON ad.pName = apps.packageName " +
            " AND usageLimit <>0 " +
            " WHERE ad.date between :startDate  AND :endDate ")
    fun getAppDigestModels(startDate:String,endDate:String): List<AppDigestModel>


    /**
     * Rows for the same date and package are merged. For example, two rows of 600000 and 300000 ms
     * with 2 and 1 visits become one row of 900000 ms and 3 visits.
     */
    @Query("SELECT date, pName, SUM(usageTime) AS usageTime, SUM(visitCount) AS visitCount " +
            " FROM app_digest " +
            " WHERE date BETWEEN :startDate AND :endDate GROUP BY date, pName " +
            " ORDER BY date")
    fun getDailyStats(startDate:String,endDate:String): List<UsageVisit>



    /**
     * pName is a LIKE pattern. Without % or _ it matches the whole name, ignoring ASCII case.
     */
    @Query("SELECT * FROM app_digest where date between :startDate AND :endDate and pName LIKE :pName ORDER BY id DESC")
    fun getAppDigests(startDate: String, endDate: String,pName: String): List<AppDigest>

    /**
     * Grouping is by pName alone, so in SQLite id and date come from an arbitrary row of each
     * group. The subquery gives a null category when the package has no settings row.
     */
    @Query("SELECT id AS id,pName AS pName, sum(usageTime) AS usageTime ,date as date,(SELECT  DISTINCT appCategory FROM app_settings where packageName = ad.pName) AS appCategory FROM app_digest as ad WHERE date BETWEEN :startDate AND :endDate GROUP BY pName ORDER BY usageTime DESC")
    fun getMonitoredAppDigest(startDate: String, endDate: String): List<AppDigestInfo>

    /**
     * Adds up the usage of every package across every date in the range.
     */
    @Query("SELECT sum(usageTime) FROM app_digest WHERE date BETWEEN :startDate AND :endDate")
    fun getTotalUsage(startDate: String, endDate: String): Long

    /**
     * Returns each date that has data in the range once, because of the GROUP BY.
     */
    @Query("SELECT date FROM app_digest WHERE date BETWEEN :startDate AND :endDate group by date")
    fun getDays(startDate: String, endDate: String): List<String>

    /**
     * date() normalises the stored text to yyyy-MM-dd. Null when the table is empty.
     */
    @Query("SELECT date(MIN(date)) FROM app_digest")
    fun getOldestDate(): String?

    /**
     * Room returns the first row, so this is the date on the row with the highest id. Null when the
     * table is empty.
     */
    @Query("SELECT date FROM app_digest ORDER BY id DESC")
    fun getLastUpdateDate(): String?

    @Query("SELECT pName, sum(usageTime) AS usage, sum(visitCount) AS visits, date FROM app_digest WHERE date BETWEEN :startDate AND :endDate group by pName ")
    fun getAddictionState(startDate: String, endDate: String): List<AppDigestModel>

    /**
     * Reads the whole table with no filter or order.
     */
    @Query("SELECT * FROM app_digest")
    fun getAllAppDigestList(): List<AppDigest>

    /**
     * Rows with id 0 get new ids. Only a row whose non-zero id already exists is skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(appDigestList: List<AppDigest>)

    /**
     * An existing row with the same id is deleted and replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appDigest: AppDigest)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(appDigest: AppDigest)

    @Delete
    fun delete(appDigest: AppDigest)

    /**
     * Removes every date's digest for packages matching the LIKE pattern.
     */
    @Query("DELETE FROM app_digest WHERE pName LIKE :pName")
    fun delete(pName: String)

    @Query("DELETE FROM app_digest")
    fun deleteAllAppDigest()
}
