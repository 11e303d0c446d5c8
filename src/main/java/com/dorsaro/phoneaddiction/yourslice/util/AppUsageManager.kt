/*
 * Reads Android usage events for a time window and turns them into timed entries, each with a
 * package name, start time and duration, then rolls such entries up into totals per app and per
 * day. getAppUsageList picks one of two pairing strategies by SDK level and turns any exception
 * into an empty list. On the newer path, screen-on intervals are added under ARG_HAPPY_TIME; on
 * the older path, the gaps between app sessions get that name. The two digest methods take the
 * resulting entries, or stored AppUsageModel rows, and group them by package name plus date
 * string.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigestInfo
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsageModel
import java.util.Date

class AppUsageManager(private val context: Context) {

    // Minimum length in millis for a gap between apps to count as happy time
    private val accuracy = 1000L
    /**
     * If endTime is omitted, it comes from end() applied to startTime's date. Any Exception from
     * either path is printed and becomes an empty list, so an empty result can mean failure as
     * well as no recorded events.
     */
    fun getAppUsageList(startTime: Long, endTime: Long = Date(startTime).end().toMillis()): List<AppUsage> {
        return try {
            // Above P means API 29 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                getAppUsageListAbove29(startTime, endTime)
            } else {
                getAppUsageListBelow29(startTime, endTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }

    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getAppUsageListAbove29(startTime: Long, endTime: Long = Date(startTime).end().toMillis()): List<AppUsage> {
        val mUsageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usages = mutableListOf<AppUsage>()

        val usageEvents: UsageEvents = mUsageStatsManager.queryEvents(startTime, endTime)
        val usageEventsList = mutableListOf<UsageEventModel>()
        val screenEventsList = mutableListOf<UsageEventModel>()

        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> {
                    usageEventsList.add(UsageEventModel(
                        event.eventType,
                        event.className,
                        event.packageName,
                        event.timeStamp
                    ))
                }
                UsageEvents.Event.ACTIVITY_PAUSED -> {
                    usageEventsList.add(
                        UsageEventModel(
                            event.eventType,
                            event.className,
                            event.packageName,
                            event.timeStamp
                        )
                    )
                }
                // Screen events have no class and use ARG_HAPPY_TIME as their package, so they can
                // become AppUsage entries under that name.
                UsageEvents.Event.SCREEN_INTERACTIVE -> {
                    screenEventsList.add(UsageEventModel(
                        event.eventType,
                        "",
                        ARG_HAPPY_TIME,
                        event.timeStamp
                    ))
                }
                UsageEvents.Event.SCREEN_NON_INTERACTIVE -> {
                    screenEventsList.add(UsageEventModel(
                        event.eventType,
                        "",
                        ARG_HAPPY_TIME,
                        event.timeStamp
                    ))
                }
            }
        }
        // sortedBy is stable, so sorting by time and then by package groups each package's events
        // together while keeping them in time order. For example, A resumed at 1000, B resumed at
        // 2000 and A paused at 3000 become A 1000, A 3000, B 2000, so A's pair is adjacent and
        // gives 2000 ms.
        val sortedUsageEvents = ArrayList(usageEventsList.sortedBy { it.timeStamp }.sortedBy { it.packageName })
        val sortedScreenEvents = ArrayList(screenEventsList.sortedBy { it.timeStamp })

        // A resume followed by a pause of the same activity is one usage
        for (i in 1 until sortedUsageEvents.size) {
            val event = sortedUsageEvents[i]
            val prev = sortedUsageEvents[i - 1]
            // Only adjacent pairs count, so a resume with no later pause in the window, or a pause
            // with no earlier resume, yields nothing. For example, a resume at 1000 and a pause at
            // 4000 give startTime 1000 and usageTime 3000.
            if (prev.eventType == UsageEvents.Event.ACTIVITY_RESUMED&&event.eventType == UsageEvents.Event.ACTIVITY_PAUSED&&prev.className==event.className) {
                val appUsage = AppUsage().apply {
                    pName = prev.packageName
                    this.startTime = prev.timeStamp
                    usageTime = event.timeStamp - prev.timeStamp
                }
                usages.add(appUsage)
            }

        }
        val sortedUsages = ArrayList(usages.sortedBy { it.startTime })
        val screenOnUsages = mutableListOf<AppUsage>()
        // Each screen-interactive event followed by a non-interactive one becomes one
        // ARG_HAPPY_TIME entry covering the whole screen-on span, so these entries can overlap the
        // app entries above.
        for (i in 1 until sortedScreenEvents.size) {
            val event = sortedScreenEvents[i]
            val prev = sortedScreenEvents[i - 1]
            if (prev.eventType == UsageEvents.Event.SCREEN_INTERACTIVE&&event.eventType == UsageEvents.Event.SCREEN_NON_INTERACTIVE) {
                val appUsage = AppUsage().apply {
                    pName = ARG_HAPPY_TIME
                    this.startTime = prev.timeStamp
                    usageTime = event.timeStamp - prev.timeStamp
                }
                screenOnUsages.add(appUsage)
            }

        }
        sortedUsages.addAll(screenOnUsages)
        return sortedUsages.sortedBy { it.startTime }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun getAppUsageListBelow29(startTime: Long, endTime: Long = Date(startTime).end().toMillis()): List<AppUsage> {
        val mUsageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usages = mutableListOf<AppUsage>()

        val usageEvents: UsageEvents = mUsageStatsManager.queryEvents(startTime, endTime)
        // Events are taken in the order returned, and each resume or pause is paired with the
        // previous one, so every interval between two consecutive activity events becomes one
        // entry. Other event types are skipped and leave prevEvent unchanged.
        var prevEvent: UsageEvents.Event? = null
        while (usageEvents.hasNextEvent()) {
            val event = UsageEvents.Event()
            usageEvents.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED || event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                if (prevEvent != null) {
                    val appUsage = AppUsage()
                    // Only a resume followed by a pause of the same package counts as app use;
                    // class names are not compared here. Any other pair, such as a pause followed
                    // by the next resume, is labeled ARG_HAPPY_TIME.
                    if (prevEvent.eventType == UsageEvents.Event.ACTIVITY_RESUMED && event.eventType == UsageEvents.Event.ACTIVITY_PAUSED && prevEvent.packageName == event.packageName) {
                        appUsage.pName = prevEvent.packageName
                    } else {
                        appUsage.pName = ARG_HAPPY_TIME
                    }
                    val usageTime = event.timeStamp - prevEvent.timeStamp
                    appUsage.startTime = prevEvent.timeStamp
                    appUsage.usageTime = usageTime
                    // App entries are always kept, while happy-time entries are kept only when
                    // longer than accuracy. For example, a pause at 5000 and the next resume at
                    // 5800 give 800 ms and are dropped; a resume at 7000 would give 2000 ms and be
                    // kept.
                    if (usageTime > accuracy && appUsage.pName == ARG_HAPPY_TIME || appUsage.pName != ARG_HAPPY_TIME) {
                        usages.add(appUsage)
                    }
                }
                prevEvent = event
            }
        }
        return usages
    }

    /**
     * The key is the package name joined to the dbDateFormat date of startTime, so an entry counts
     * toward the day it starts in. Each later entry with the same key adds one visit and its
     * usageTime. The order of the returned list follows the HashMap and is not defined.
     */
    fun getAppDigestList(appUsages: List<AppUsage>): List<AppDigest> {
        val appDigestList = HashMap<String, AppDigest>()
        appUsages.forEach {
            val date = dbDateFormat.format(Date(it.startTime))
            if (appDigestList.containsKey(it.pName + date)) {
                appDigestList[it.pName + date]?.apply {
                    visitCount += 1
                }
                appDigestList[it.pName + date]?.apply {
                    usageTime += it.usageTime
                }
            } else {
                appDigestList[it.pName + date] = AppDigest(it.pName, date, it.usageTime, 1)
            }
        }
        return appDigestList.values.toList()
    }

    /**
     * Groups the same way as getAppDigestList, but the date comes from toText() and no visits are
     * counted. The category of the first entry for a key is kept for the whole group.
     */
    fun getAppDigestInfoList(appUsages: List<AppUsageModel>): List<AppDigestInfo> {
        val appDigestList = HashMap<String, AppDigestInfo>()
        appUsages.forEach {
            val date = Date(it.startTime).toText()
            if (appDigestList.containsKey(it.pName + date)) {
                appDigestList[it.pName + date]?.apply {
                    usageTime += it.usageTime
                }
            } else {
                appDigestList[it.pName + date] = AppDigestInfo(0,
                    it.pName,
                    it.usageTime,
                    date,
                    it.appCategory
                )
            }
        }
        return appDigestList.values.toList()
    }

}
