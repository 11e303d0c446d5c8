/*
 * Keeps the Room tables for app usage, digests and app settings in step with the system's usage
 * records and the installed launchable apps. refreshAppUsage appends records from the end of the
 * newest stored record up to now. validateAppUsage rebuilds usage from yesterday onward, writes
 * digests for each whole day from the last digest through yesterday, and then starts manageApps on
 * a background thread. Both public methods check the shared top-level refreshFlag.
 * validateAppUsage clears that flag for its whole run, so a refresh called during validation does
 * nothing.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.preference.getLastResetDate
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppSettingsDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.getDefaultSettings
import com.dorsaro.phoneaddiction.yourslice.util.ARG_HAPPY_TIME
import com.dorsaro.phoneaddiction.yourslice.util.AppUsageManager
import com.dorsaro.phoneaddiction.yourslice.util.filterList
import com.dorsaro.phoneaddiction.yourslice.util.getAppCategory
import com.dorsaro.phoneaddiction.yourslice.util.isAppInstalled
import java.util.Date
import org.jetbrains.anko.doAsync

class DataSyncRepo(val application:Application) {

    private val appUsageDao:AppUsageDao
    private val appDigestDao:AppDigestDao
    private val appSettingsDao:AppSettingsDao
    private val phoneUnlockDao: PhoneUnlockDao

    /**
     * All four DAOs come from the one database instance that getInstance returns for this
     * application.
     */
    init {
        val db = AppUsageDatabase.getInstance(application)
        appUsageDao = db.appUsageDao()
        appDigestDao = db.appDigestDao()
        appSettingsDao = db.appSettingsDao()
        phoneUnlockDao = db.phoneUnlockDao()
    }

    /**
     * Incremental sync from the resume point to now. Rows pass through filterList before they are
     * inserted.
     */
    fun refreshAppUsage(){
        if(refreshFlag) {
            val unsyncedAppUsages = AppUsageManager(application).getAppUsageList(getLastAppUsageUpdateTimeStamp(), System.currentTimeMillis())
            appUsageDao.insertAll(unsyncedAppUsages.filterList())
        }
    }

    /**
     * The resume point is the end of the newest stored record. For example, a start of 10:00:00
     * with a usage of 300000 ms gives 10:05:00 in millis. It falls back to the start of the last
     * reset day when there are no rows or when the query throws.
     */
    private fun getLastAppUsageUpdateTimeStamp():Long{
        return try {
            val maxTimestamp = appUsageDao.getMaxTimestamp()
            if(maxTimestamp!=null)
                (maxTimestamp.startTime+maxTimestamp.usageTime)
            else
                (getLastResetDate(application).toDate()).start().toMillis()
        }catch (e:Exception){
            (getLastResetDate(application).toDate()).start().toMillis()
        }

    }

    fun validateAppUsage(){
        if(refreshFlag) {
            refreshFlag = false
            try {
                // Reads every record from the start of yesterday through the end of today, sorted
                // by start time. The last entry then tells where newer system records begin.
                val lastDayYesterdayAppUsages = appUsageDao.getAllInstances(Date().add(-1).start().toMillis(), Date().end().toMillis()).sortedBy { it.startTime }
                appUsageDao.delete(Date().add(-7).start().toMillis())
                val latestUnSyncedAppUsages = ArrayList<AppUsage>()
                // The rows read above stay in memory and are written back below, merged with the
                // newly fetched records.
                appUsageDao.deleteTodayAppUsages(Date().add(-1).start().toMillis())
                val manager = AppUsageManager(application)
                // Fetching starts at the end of the last loaded record, or at the stored resume
                // point when nothing was loaded.
                val newAppUsages = manager.getAppUsageList(if (lastDayYesterdayAppUsages.isNotEmpty()) (lastDayYesterdayAppUsages.last().startTime + lastDayYesterdayAppUsages.last().usageTime) else getLastAppUsageUpdateTimeStamp(), System.currentTimeMillis())
                latestUnSyncedAppUsages.addAll(lastDayYesterdayAppUsages)
                latestUnSyncedAppUsages.addAll(newAppUsages)
                val filteredAppUsages = ArrayList<AppUsage>()
                // Sorting puts duplicates next to each other, because the loop only compares each
                // entry with the last kept one. For example, two entries for the same app starting
                // at 10:00:00.400 and 10:00:00.900, with usages of 60200 and 60700 ms, match to
                // the second, so the second one is dropped.
                if (latestUnSyncedAppUsages.size > 1) {
                    latestUnSyncedAppUsages.sortBy { it.startTime }
                }
                // Drop consecutive entries of the same app with the same start and usage time (to the second)
                latestUnSyncedAppUsages.forEach { new ->
                    if (filteredAppUsages.size > 0) {
                        val old = filteredAppUsages.last()
                        if (!(old.pName == new.pName && old.startTime / 1000 == new.startTime / 1000 && old.usageTime / 1000 == new.usageTime / 1000))
                            filteredAppUsages.add(new)
                    } else
                        filteredAppUsages.add(new)
                }
                appUsageDao.insertAll(ArrayList(filteredAppUsages.filterList()))
                val lastUpdateDate = appDigestDao.getLastUpdateDate()?:getLastResetDate(application)
                val lastAppDigestUpdateDate = lastUpdateDate.toDate()
                // Digests are only built once a full day has passed since the last digest. If the
                // last digest is for day D and today is D+3, the range runs from the start of D+1
                // to the end of D+2.
                if (lastAppDigestUpdateDate < Date().add(-1)) {
                    val startDate = lastAppDigestUpdateDate.add(1).start().toMillis()
                    val endDate = Date().add(-1).end().toMillis()
                    val appUsageListForSync = appUsageDao.getAllInstances(startDate, endDate).toMutableList()
                    val updatedAppUsagesForSync = ArrayList<AppUsage>()
                    if (appUsageListForSync.size > 1)
                        appUsageListForSync.sortBy { it.startTime }
                    appUsageListForSync.forEach { new ->
                        if (updatedAppUsagesForSync.size > 0) {
                            val old = updatedAppUsagesForSync.last()
                            if (!(old.pName == new.pName && old.startTime / 1000 == new.startTime / 1000 && old.usageTime / 1000 == new.usageTime / 1000))
                                updatedAppUsagesForSync.add(new)
                        } else
                            updatedAppUsagesForSync.add(new)
                    }
                    // The range is replaced by the deduplicated list, so the stored rows match the
                    // data the digests are built from.
                    appUsageDao.delete(startDate, endDate)
                    appUsageDao.insertAll(updatedAppUsagesForSync.filterList())
                    val appDigestList = manager.getAppDigestList(updatedAppUsagesForSync)
                    // This is true only when the range is yesterday alone, and only then is the
                    // Happy Time visit count raised to yesterday's unlock count.
                    if (lastAppDigestUpdateDate.toText() == Date().add(-2).toText()) {
                        // The visit count of the "Happy Time" entry is at least the number of phone unlocks of yesterday
                        appDigestList.forEach {
                            if (it.pName == ARG_HAPPY_TIME) {
                                val yesterday = Date().add(-1)
                                val unlockCount = phoneUnlockDao.getUnlockCount(yesterday.start().toMillis(), yesterday.end().toMillis())
                                it.visitCount = Math.max(it.visitCount, unlockCount)
                            }
                        }
                    }
                    appDigestDao.insertAll(appDigestList)
                }
                // manageApps runs asynchronously, so this method returns, and the flag is set
                // again, before the app list work may finish.
                manageApps()
            } finally {
                // Set again even when a step above throws, so later refresh and validation calls
                // still do their work.
                refreshFlag = true
            }
        }
    }

    /**
     * Adds default settings, with a category, for each launchable installed app that has no
     * settings row. It deletes the digest, settings and usage rows of each listed app that is no
     * longer installed. Packages without a launch intent are ignored.
     */
    private fun manageApps(){
        doAsync {
            val packageManager = application.packageManager
            val applications = packageManager.getInstalledApplications(0)
            val allAppPackages = ArrayList<String>()
            val appSettingsList = appSettingsDao.getNonSystemApps()
            val appSettingsPackageList = appSettingsList.map { it.packageName }
            applications.forEach {
                if (packageManager.getLaunchIntentForPackage(it.packageName) != null)
                    allAppPackages.add(it.packageName)
            }
            allAppPackages.forEach {
                if (!appSettingsPackageList.contains(it)) {
                    val newApp = getDefaultSettings(it, false)
                    newApp.appCategory = getAppCategory(application, newApp.packageName)
                    appSettingsDao.insert(newApp)
                }
            }
            // Iterates the settings list read before the inserts above, so apps added in this pass
            // are not checked again.
            appSettingsList.forEach {
                if (!isAppInstalled(application, it.packageName)) {
                    appDigestDao.delete(it.packageName)
                    appSettingsDao.delete(it)
                    appUsageDao.delete(it.packageName)
                }
            }
        }
    }

}
