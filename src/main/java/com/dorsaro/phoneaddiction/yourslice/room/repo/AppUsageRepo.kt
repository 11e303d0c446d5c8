/*
 * Reads and deletes app usage records through the Room DAOs and shapes them for display. Most
 * methods take epoch-millisecond start and end values and pass them straight to AppUsageDao. The
 * two today methods instead build their own window, starting at Date().start() and ending
 * MILLIS_IN_DAY later. getTodayUsageSummary also reads non-system apps from AppSettingsDao to add
 * rows for apps with no usage. getTimeline feeds getAppUsageModels through three passes: it
 * inserts pauses, splits entries at hour boundaries, then groups them per hour.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppSettingsDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestModel
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsageModel
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageSummary
import com.dorsaro.phoneaddiction.yourslice.util.MILLIS_IN_DAY
import org.jetbrains.anko.doAsync
import java.util.Date

class AppUsageRepo(val application: Application) {
    private val appUsageDao: AppUsageDao
    private val appDigestDao: AppDigestDao
    private val appSettingsDao: AppSettingsDao
    private val phoneUnlockDao: PhoneUnlockDao


    /**
     * All four DAOs are taken from the same AppUsageDatabase object returned by getInstance for
     * this application.
     */
    init {
        val appUsageDatabase = AppUsageDatabase.getInstance(application)
        appUsageDao = appUsageDatabase.appUsageDao()
        appDigestDao = appUsageDatabase.appDigestDao()
        appSettingsDao = appUsageDatabase.appSettingsDao()
        phoneUnlockDao = appUsageDatabase.phoneUnlockDao()
    }

    /**
     * Runs the delete on a background thread through Anko's doAsync, so this returns before the
     * row is removed; the other delete overloads run synchronously on the caller's thread.
     */
    fun delete(appUsage: AppUsage) {
        doAsync {
            appUsageDao.delete(appUsage)
        }
    }

    /**
     * onlyMonitored picks which DAO query runs; both get the same start and end window.
     */
    fun getAppUsageModels(startTime: Long, endTime: Long, onlyMonitored: Boolean): List<AppUsageModel> {
        return if (onlyMonitored) appUsageDao.getMonitoredAppUsageModels(startTime, endTime) else appUsageDao.getAppUsageModels(startTime, endTime)
    }

    fun getAppUsageModels(startTime: Long, endTime: Long, pName: String): List<AppUsageModel> {
        return appUsageDao.getAppUsageModels(startTime, endTime, pName)
    }

    /**
     * A null result from the DAO is returned as 0.
     */
    fun getTotalUsage(startTime: Long, endTime: Long, packageName: String): Long {
        return appUsageDao.getTotalUsage(startTime, endTime, packageName) ?: 0
    }

    fun getTotalUsage(startTime: Long, endTime: Long): Long {
        return appUsageDao.getTotalUsage(startTime, endTime) ?: 0
    }

    /**
     * Unlike the other two overloads, this one returns the DAO value as is, with no null fallback.
     */
    fun getTotalUsage(startTime: Long, endTime: Long, category: Long): Long {
        return appUsageDao.getTotalUsage(startTime, endTime, category)
    }

    fun delete(millis: Long) {
        appUsageDao.delete(millis)
    }

    fun delete(pName: String) {
        appUsageDao.delete(pName)
    }

    // list of usage summary for today
    fun getTodayUsageSummary(): List<UsageSummary> {
        // The window starts at Date().start() and timeEnd lies MILLIS_IN_DAY after it.
        val timeStart = Date().start().toMillis()
        val timeEnd = MILLIS_IN_DAY + timeStart
        val usageSummaryList = appUsageDao.getUsageSummaryList(timeStart, timeEnd).toMutableList()
        val usageSummaryListOfInstalledApps = mutableListOf<UsageSummary>()
        val monitoredApps = usageSummaryList.map { it.pName }
        val nonSystemApps = appSettingsDao.getNonSystemApps()
        // Each non-system app with no summary row in the window gets a placeholder built with two
        // zero values and its usageLimit, so installed apps unused in this window still appear.
        nonSystemApps.forEach {
            if (!monitoredApps.contains(it.packageName)) {
                usageSummaryListOfInstalledApps.add(UsageSummary(it.packageName, 0, 0, it.usageLimit))
            }
        }
        usageSummaryList.addAll(usageSummaryListOfInstalledApps)
        // The sort is stable, so apps with equal totalUsage keep their list order.
        return usageSummaryList.sortedByDescending { it.totalUsage }
    }

    // returns a Map<Package_Name, UsageSummary>
    fun getAppDigestList(): HashMap<String, UsageSummary> {
        val timeStart = Date().start().toMillis()
        val timeEnd = MILLIS_IN_DAY + timeStart
        val usageSummaryList: List<UsageSummary> = appUsageDao.getAppDigestList(timeStart, timeEnd).toMutableList()
        val output: HashMap<String, UsageSummary> = HashMap()
        // If the DAO returns two rows with the same pName, the later one overwrites the earlier
        // one in the map.
        usageSummaryList.forEach {
            output[it.pName] = it
        }
        return output
    }

    fun getTop5AppDigest(startTime: Long, endTime: Long): List<AppDigestModel> {
        val usageSummaryList = appUsageDao.getUsageSummaryList(startTime, endTime)

        // Every summary becomes an AppDigestModel labelled with the window's start date through
        // toText, then only the five largest by totalUsage are kept; fewer rows give a shorter
        // list.
        return usageSummaryList.sortedByDescending { it.totalUsage }.map {
            AppDigestModel(it.pName, it.totalUsage, it.visits, Date(startTime).toText())
        }.take(5)

    }


    fun getTimeline(startTime: Long, endTime: Long): List<ArrayList<AppUsageModel>> {

        // All apps are included here, not only monitored ones.
        val appUsageList = ArrayList(getAppUsageModels(startTime, endTime, false))
        val modelWithPauseList: ArrayList<AppUsageModel> = arrayListOf()


        // add pause from start time to first app
        if (appUsageList.size > 0) {
            // Example: with startTime 0 and the first app starting at 5,000, a leading pause at 0
            // lasting 5,000 ms is added. An empty list gets no pause, and the method then returns
            // one empty hour group.
            val usageTime = appUsageList.first().startTime - startTime
            modelWithPauseList.add(AppUsageModel(startTime, usageTime))
        }

        modelWithPauseList.addAll(appUsageList)
        val sortModelWithPauseList: ArrayList<AppUsageModel> = ArrayList(modelWithPauseList.sortedBy { it.startTime })

        // add pauses to list
        val modelWithAllPauseList: ArrayList<AppUsageModel> = arrayListOf()
        sortModelWithPauseList.indices.forEach { position ->
            if (position > 0) {
                // This is the gap between this entry's start and the previous entry's end. Only
                // gaps over 1,000 ms become pause entries, so overlaps and short gaps add nothing.
                val diffTime = sortModelWithPauseList[position].startTime - (sortModelWithPauseList[position - 1].startTime + sortModelWithPauseList[position - 1].usageTime)
                if (diffTime > 1000) {
                    val nextStart = sortModelWithPauseList[position - 1].startTime + sortModelWithPauseList[position - 1].usageTime
                    modelWithAllPauseList.add(AppUsageModel(nextStart, diffTime))
                }
            }
            modelWithAllPauseList.add(sortModelWithPauseList[position])
        }

        // split usages that cross an hour boundary
        val brokenDownList: ArrayList<AppUsageModel> = arrayListOf()
        // nextHour carries over between entries and only moves forward, one hour per step, while
        // an entry still reaches past it.
        var nextHour = startTime + 3600000L
        modelWithAllPauseList.forEachIndexed { index, appUsageModel ->
            if (appUsageModel.startTime + appUsageModel.usageTime < nextHour) {
                brokenDownList.add(appUsageModel)
            } else {
                // Example with startTime 0: an entry at 3,000,000 lasting 1,200,000 ends past
                // 3,600,000. A 600,000 ms piece is added, and the entry is cut to 600,000 starting
                // at 3,600,001. nextHour then moves to 7,200,000 and the rest is added whole. The
                // models from the DAO list are changed in place.
                var addNext = appUsageModel.startTime <= nextHour
                while (true) {
                    if (addNext) {
                        if (appUsageModel.startTime + appUsageModel.usageTime > nextHour) {
                            brokenDownList.add(AppUsageModel(appUsageModel.startTime, appUsageModel.pName, nextHour - appUsageModel.startTime))
                            appUsageModel.usageTime = appUsageModel.usageTime - (nextHour - appUsageModel.startTime)
                            appUsageModel.startTime = nextHour + 1
                            addNext = false
                        } else {
                            brokenDownList.add(appUsageModel)
                            break
                        }
                    } else {
                        nextHour += 3600000L
                        addNext = true
                    }
                }
            }
        }

        // create array list of groups for hours
        val usagePerHour: ArrayList<ArrayList<AppUsageModel>> = arrayListOf()
        var currentHour: ArrayList<AppUsageModel> = arrayListOf()
        var returnHour = startTime + 3600000L

        brokenDownList.forEach {
            // An entry ending past returnHour closes the current group and starts a new one, and
            // returnHour moves forward by only one hour for each such entry.
            if (it.startTime + it.usageTime <= returnHour) {
                currentHour.add(it)
            } else {
                usagePerHour.add(currentHour)
                returnHour += 3600000L
                currentHour = arrayListOf()
                currentHour.add(it)
            }
        }

        //Add last hour to array
        usagePerHour.add(currentHour)
        return usagePerHour
    }

}
