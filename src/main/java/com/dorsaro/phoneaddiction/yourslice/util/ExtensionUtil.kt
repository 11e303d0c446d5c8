/*
 * Helpers for view visibility, overlay-permission checks, finding the active timeslice, analytics
 * logging and swallowing exceptions; they hold no state. logEvent sends analytics only when
 * DEVELOPER_MODE is off, while tryCatch logs caught messages only when it is on.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.analytics.FirebaseAnalytics
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

import java.util.Date

fun View.isInvisible(flag: Boolean) {
    visibility = if (flag) View.INVISIBLE else View.VISIBLE
}

fun View.isGone(flag: Boolean) {
    visibility = if (flag) View.GONE else View.VISIBLE
}


fun needsOverlayPermission(context: Context): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)
}




/**
 * Returns the first slice whose start-to-end millis range, inclusive at both ends, contains now,
 * or null for an empty list or no match; a slice whose end millis fall before its start forms an
 * empty range and never matches.
 */
fun List<Timeslice>.getCurrent(): Timeslice? {
    for (timeslice in this) {

        val currentTimeInMillis = Date().toMillis()
        val startTimeMillis = timeslice.startTime.toDate().toMillis()
        val endTimeMillis = timeslice.endTime.toDate().toMillis()

        if (currentTimeInMillis in startTimeMillis..endTimeMillis)
            return timeslice
    }

    return null
}

fun Context.logEvent(text: String) {
    if(!DEVELOPER_MODE) {
        FirebaseAnalytics.getInstance(this).logEvent(text, Bundle().apply {

            putString(FirebaseAnalytics.Param.ITEM_ID, text)
            putString(FirebaseAnalytics.Param.ITEM_NAME, text)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "event")
        })
    }
}

/**
 * Catches only Exception, so Errors still propagate; a failing body is printed and then dropped.
 */
inline fun tryCatch(f : () -> Unit) {
    try {
        f()
    } catch (e : Exception) {
        e.printStackTrace()
        if(DEVELOPER_MODE)
            log(e.message?:"error")
    }
}

fun ViewGroup.inflate(layout: Int): View {
    return LayoutInflater.from(context).inflate(layout, this, false)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
