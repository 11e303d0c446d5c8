/*
 * Serves usage statistics by combining three DAOs from the shared AppUsageDatabase: stored per-day
 * app digests, live app usage rows and phone unlock records. Digest queries take dates as text,
 * while usage and unlock queries take millisecond bounds built from a day's start and end. Some
 * methods add today's live figures to digest results, and the list builders fill in missing days
 * and convert usage with toMinutes.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.subtract
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.extension.toMinutes
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppDigestDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestInfo
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestModel
import com.dorsaro.phoneaddiction.yourslice.room.model.UsageVisit
import com.dorsaro.phoneaddiction.yourslice.util.ARG_NOT_FOUND
import java.util.Date

class AppDigestRepo(val application: Application) {
    private val appDigestDao: AppDigestDao = AppUsageDatabase.getInstance(application).appDigestDao()
    private val appUsageDao: AppUsageDao = AppUsageDatabase.getInstance(application).appUsageDao()
    private val phoneUnlockDao: PhoneUnlockDao = AppUsageDatabase.getInstance(application).phoneUnlockDao()

    /**
     * Covers the dates from Date().add(-7) through today as text and orders apps by usage, highest
     * first.
     */
    fun getWeeklyUsageSummary(): List<AppDigestModel>{
        val startDate = Date().add(-7).toText()
        val endDate = Date().toText()
        return appDigestDao.getAppDigestModels(startDate, endDate).sortedByDescending { it.usage }
    }

    /**
     * Counts unlocks between the start and end of the given day, parsing the text date twice to
     * get both millisecond bounds.
     */
    fun getDbVisitCount(date: String) =
            phoneUnlockDao.getUnlockCount(date.toDate().start().toMillis(), date.toDate().end().toMillis())

    fun getMonitoredAppDigest(startDate: String, endDate: String): List<AppDigestInfo> {
        return appDigestDao.getMonitoredAppDigest(startDate, endDate)
    }


    fun getAppDigests(startDate: String, endDate: String, pName: String): List<AppDigest> {
        return appDigestDao.getAppDigests(startDate, endDate, pName)
    }

    fun getAppDigestModels(startDate: String, endDate: String): List<AppDigestModel>{
        return appDigestDao.getAppDigestModels(startDate, endDate)
    }

    fun getUsageVisits(startDate: String, endDate: String): List<UsageVisit>{
        // Copied into an ArrayList because a row for today may be appended below.
        val dailyStats = ArrayList(appDigestDao.getDailyStats(startDate, endDate))
        val today = Date().toText()
        // A text comparison decides whether today falls inside the range; if so, today's row is
        // built from live usage (0 when the sum is null) and the no-argument unlock count, then
        // the whole list is ordered newest first.
        if (today >= startDate && today <= endDate) {
            val totalUsage = appUsageDao.getTotalUsage(Date().start().toMillis(), Date().end().toMillis()) ?: 0L
            val totalUnlock = phoneUnlockDao.getUnlockCount()
            dailyStats.add(UsageVisit(Date().toText(), totalUsage, totalUnlock))
        }
        return dailyStats.sortedByDescending { it.date }
    }
    
    /**
     * Returns how many rows getDays yields for the range, not the rows themselves.
     */
    fun getDays(startDate: String, endDate: String) = appDigestDao.getDays(startDate, endDate).size


    /**
     * Returns (top app by usage, top app by visits) as package names over the weekly window; with
     * no weekly digests it falls back to today's live summary, and if that is empty too both stay
     * ARG_NOT_FOUND. The sorts are stable, so on a tie the app earlier in the DAO result wins.
     */
    fun getTopApps(): Pair<String, String> {
        val startDate = Date().add(-7).toText()
        val endDate = Date().toText()
        val weeklyStats = appDigestDao.getAppDigestModels(startDate, endDate)
        var topUsageApp = ARG_NOT_FOUND
        var topVisitApp = ARG_NOT_FOUND
        if (weeklyStats.isEmpty()) {
            val todayStats = appUsageDao.getUsageSummaryList(Date().start().toMillis(), Date().end().toMillis())
            if (todayStats.isNotEmpty()) {
                topUsageApp = todayStats.sortedByDescending { it.totalUsage }[0].pName
                topVisitApp = todayStats.sortedByDescending { it.visits }[0].pName
            }
        } else {
            topUsageApp = weeklyStats.sortedByDescending { it.usage }[0].pName
            topVisitApp = weeklyStats.sortedByDescending { it.visits }[0].pName
        }
        return Pair(topUsageApp, topVisitApp)
    }

    /**
     * Omitting endDate queries a single day.
     */
    fun getTotalUsage(startDate: String, endDate: String = startDate): Long{
        return appDigestDao.getTotalUsage(startDate, endDate)
    }

    fun deleteAllAppDigest(){
        appDigestDao.deleteAllAppDigest()
    }

    fun delete(pName: String){
        appDigestDao.delete(pName)
    }

    fun getUsageVisitList(startDate: Date, endDate: Date): ArrayList<UsageVisit> {
        // The range 0..dayCount is inclusive, so a dayCount of 6 checks seven dates,
        // startDate.add(0) through startDate.add(6).
        val dayCount = endDate.subtract(startDate)
        val list = ArrayList(getUsageVisits(startDate.toText(), endDate.toText()))
        val dateList = list.map { it.date }
        // Fill in days without any recorded stats
        for (i in 0..dayCount)
            // Each absent date gets a UsageVisit built from the date alone, so days with nothing
            // recorded still appear.
            if (!dateList.contains(startDate.add(i).toText())) {
                list.add(UsageVisit(startDate.add(i).toText()))
            }
        if(list.size>1)
            list.sortBy { it.date }
        // Converts usage in place with toMinutes, changing the same instances that getUsageVisits
        // returned.
        list.forEach {
            it.usage = it.usage.toMinutes().toLong()
        }
        return list
    }

    /**
     * Builds one entry for each of the six days before today, leaving today out, and queries
     * digest usage and unlock counts day by day before sorting oldest first.
     */
    fun getUsageVisitList2(): ArrayList<UsageVisit> {
        val list = ArrayList<UsageVisit>()
        for (i in 1..6) {
            val date = Date().add(-i)
            val usage = appDigestDao.getTotalUsage(date.toText(), date.toText())
            val visits = phoneUnlockDao.getUnlockCount(date.start().toMillis(), date.end().toMillis())
            list.add(UsageVisit(date.toText(), usage.toMinutes().toLong(), visits))
        }
        return ArrayList(list.sortedBy { it.date })
    }
}
