package com.dorsaro.phoneaddiction.yourslice.timeslice.util

import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import java.util.Date

/**
 * A slice holds its apps only on its scheduled days (days 0, "once", has none), and there locks them
 * outside startTime until endTime ("HH:mm" strings, end exclusive). An end not after the start runs
 * past midnight, so the early hours belong to the slice that started the day before.
 */
private fun Timeslice.locksAt(now: Date): Boolean {
    val time = now.HHmm()
    val running = if (startTime < endTime) startTime <= time && time < endTime
    else startTime <= time || (time < endTime && isDayEnabled(scheduledDays, now.add(-1).index()))
    return isDayEnabled(scheduledDays, now.index()) && !running
}

/**
 * The service's test: the app is locked while every slice it belongs to locks it. An app in no
 * slice is never locked.
 */
fun List<Timeslice>.isAppLocked(packageName: String, now: Date = Date()): Boolean =
    filter { it.apps.contains(packageName) }.let { slices -> slices.isNotEmpty() && slices.all { it.locksAt(now) } }

/**
 * The lock-settings flag is in force while the slice locks its apps.
 */
fun Timeslice.isTimesliceLocked(now: Date = Date()): Boolean = lockFlag && locksAt(now)

/**
 * The app belongs to a slice whose settings are locked now, so it can't be moved.
 */
fun List<Timeslice>.isAppSettingsLocked(packageName: String, now: Date = Date()): Boolean =
    any { it.apps.contains(packageName) && it.isTimesliceLocked(now) }
