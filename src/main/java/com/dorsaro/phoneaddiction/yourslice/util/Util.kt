/*
 * Stateless helpers: package-manager lookups for app names, icons and the home launcher,
 * connectivity and country queries, time formatting, weekday bit-mask decoding, overlay window
 * parameters, snackbar styling and an offer alarm. getRepeatDaysText relies on isDayEnabled and
 * pow2, and getAppName falls back on isAppInstalled.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.dorsaro.phoneaddiction.yourslice.Offer
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.service.OfferReceiver
import com.dorsaro.phoneaddiction.yourslice.util.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.util.extension.toMillis

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.pow

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

fun isAppInstalled(context: Context, packageName: String): Boolean {
    val pm: PackageManager = context.packageManager
    return try {
        pm.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Sleeps on a background thread, then runs action on the UI thread. Nothing here cancels it.
 */
inline fun Context.executeAfter(millis: Long, crossinline action: () -> Unit) {
    doAsync  {
        Thread.sleep(millis)
        uiThread {
            action()
        }
    }
}

/**
 * Prefers a two-letter SIM country code, then, except on CDMA phones, a two-letter network code,
 * both lowercased; anything else, including any exception, yields an empty string.
 */
fun Context.getUserCountry(): String {
    try {
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val simCountry = tm?.simCountryIso
        if (simCountry != null && simCountry.length == 2) { // SIM country code is available
            return simCountry.toLowerCase()
        } else if (tm?.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
            val networkCountry = tm?.networkCountryIso
            if (networkCountry != null && networkCountry.length == 2) { // network country code is available
                return networkCountry.toLowerCase(Locale.US)
            }
        }
    }
    catch (e: Exception) { }
    return ""
}

/**
 * Only checks that some active network exists, not that it reaches the internet.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo != null
}


/**
 * Compares "HH:mm" strings lexically, so both need the same zero-padded width; an end not later
 * than start gets 24 added to its hour, e.g. 22:00 to 06:30 gives 30:30, and 08:00 to 08:00 gives
 * 32:00.
 */
fun getEndTimeForComputation(start: String, end: String): String {
    return if (end > start) end else {
        end.split(":").run {
            "${this[0].toIntOrZero() + 24}:${this[1]}"
        }
    }
}

fun String.toIntOrZero() = toIntOrNull() ?: 0

/**
 * Truncates to whole minutes: 120 minutes gives 2h, 90 gives 1h 30m, and anything under an hour,
 * including 0, gives minutes only, such as 0m.
 */
fun millisToHMFormat(millis: Long): String {
    val totalMins = TimeUnit.MILLISECONDS.toMinutes(millis)
    val h = totalMins/60
    val m = totalMins%60
    return when {
        h > 0 && m == 0L -> "${h}h"
        h == 0L -> "${m}m"
        else -> "${h}h ${m}m"
    }
}

/**
 * Sentinels pass through unchanged; otherwise the app label is used. On failure an installed
 * package returns its raw name, else its last dotted segment plus a suffix, e.g. com.example.app
 * becomes app (Uninstalled).
 */
fun getAppName(context: Context, packageName: String): String {
    if (packageName == ARG_HAPPY_TIME
            || packageName == ARG_NOT_FOUND
            || packageName == ARG_SEARCHING) {
        return packageName
    } else {
        return try {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            pm.getApplicationLabel(ai).toString()
        } catch (e: Exception) {
            if (isAppInstalled(context, packageName)) packageName
            else {
                packageName.split(".").last() + " (Uninstalled)"
            }
        }
    }
}

/**
 * Falls back to this app's launcher icon when the package is not found.
 */
fun getAppIcon(context: Context, packageName: String): Drawable? {
    return try {
        context.packageManager.getApplicationIcon(packageName)
    }
    catch (e: Exception){
        ContextCompat.getDrawable(context,R.mipmap.ic_launcher)
    }
}

/**
 * Full-screen opaque overlay parameters; window type by API level: APPLICATION_OVERLAY from O,
 * TOAST on M, SYSTEM_ALERT on N and below M.
 */
fun Context.getLayoutParams(): WindowManager.LayoutParams {
    val mParams = WindowManager.LayoutParams()

    mParams.gravity = Gravity.CENTER
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST
    } else {
        mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
    }

    mParams.width = WindowManager.LayoutParams.MATCH_PARENT
    mParams.height = WindowManager.LayoutParams.MATCH_PARENT

    mParams.alpha = 1.0f

    mParams.gravity = Gravity.CENTER
    mParams.packageName = packageName

    mParams.windowAnimations = android.R.style.Animation_Activity
    return mParams
}

/**
 * Builds a fresh mutable list on each call, so callers may change it.
 */
fun getDisabledSystemPackage(): ArrayList<String> {
    val disabledSystemPkgList = ArrayList<String>()
    disabledSystemPkgList.add("com.android.systemui")
    disabledSystemPkgList.add("android")
    disabledSystemPkgList.add("com.google.android.packageinstaller")
    return disabledSystemPkgList
}

/**
 * Package of the default HOME activity; no match, a null package manager or any exception gives an
 * empty string.
 */
fun getLauncherName(context: Context): String {
    val packageManager = context.packageManager
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    var name=""
    if(packageManager!=null){
        try {
            name = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName ?: ""

        }
        catch (e: Exception){

        }
    }
    return name
}

fun pow2(power: Int) = 2.0.pow(power).toInt()

// Days are stored as a bit mask; index is 1-based
fun isDayEnabled(days: Int, index: Int): Boolean {
    // Tests bit index-1: days mod 2^index keeps the lower bits, which reach 2^(index-1) only if
    // that bit is set, e.g. days 5, index 3: 5 mod 8 is 5, at least 4, true; index 2: 5 mod 4 is
    // 1, false.
    return days%(pow2(index)) >= (pow2(index-1))
}

/**
 * Fixed masks get named strings: 127 sets bits 1 to 7, 65 bits 1 and 7, 62 bits 2 to 6. Other
 * masks list each enabled abbreviation in array order, each followed by a space; mask 3 yields the
 * first two.
 */
fun Context.getRepeatDaysText(days: Int): String {
    return when(days) {
        0 -> getString(R.string.once)
        127 -> getString(R.string.daily)
        65 -> getString(R.string.weekends)
        62 -> getString(R.string.mon_fri)
        else -> {
            var ret = ""
            val daysList = resources.getStringArray(R.array.week_day_abbr_list)
            for (i in daysList.indices) {
                if (isDayEnabled(days, i + 1)) {
                    ret += "${daysList[i]} "
                }
            }
            return ret
        }
    }
}

/**
 * Long snackbar with the primary dark background and white 15sp text, restyled through the
 * library's snackbar_text view.
 */
fun showSnackbar(view: View, message: String, context: Context){

    val snackbar: Snackbar= Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    snackbar.setActionTextColor(Color.WHITE)
    val snackbarView = snackbar.view
    snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                    context,
                    R.color.colorPrimaryDark
            )
    )

    val textView =
            snackbarView.findViewById(R.id.snackbar_text) as TextView
    textView.setTextColor(Color.WHITE)
    textView.textSize = 15f
    snackbar.show()

}

fun log(text: String) {
    Log.d("abc123", text)
}

/**
 * A fixed request code with FLAG_UPDATE_CURRENT means each call targets one PendingIntent: it
 * cancels that alarm, then sets one wake-up alarm at the offer's notification time; nothing is
 * scheduled without an AlarmManager.
 */
fun setOfferAlarm(context: Context, offer: Offer) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?

    val alarmIntent = Intent(context, OfferReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(context, 3212, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    alarmIntent.data = Uri.parse("custom://" + System.currentTimeMillis())
    if (alarmManager != null) {
        alarmManager.cancel(pendingIntent)
        log("notificationTime: ${offer.notificationTime}")
        alarmManager.set(AlarmManager.RTC_WAKEUP, offer.notificationTime.toDate().toMillis(), pendingIntent)
    }
}
