/*
 * Persists app settings and prompt bookkeeping as keyed values in one private SharedPreferences
 * file, exposed as top-level functions and Context extensions. Most setters write one key through
 * the androidx edit block, and the matching getter reads it back with a fallback default.
 * showShareCard and showRateUsCard combine several stored dates and flags into one decision and,
 * when it is true, stamp today as the prompt date, so calling them changes state. Dates are stored
 * as toText strings and compared as text, so matching today depends on both sides using that same
 * formatting.
 */
package com.dorsaro.phoneaddiction.yourslice.preference

import android.content.Context
import android.os.Build
import androidx.core.content.edit
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.subtract
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.premium.getArmadillo
import java.util.Date

/**
 * Every accessor except the reset-pin pair opens this one file, so key names must stay unique
 * across the whole list.
 */
private const val FILE_NAME = "pref_database"

fun setLastResetDate(context: Context, date: String) {
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("last_reset_date", date)
    }
}

/**
 * The fallback Date().add(-8) is built twice, once as the getString default and once for Kotlin's
 * null case, so callers always get a non-null String.
 */
fun getLastResetDate(context: Context) =
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("last_reset_date", Date().add(-8).toText())
            ?: Date().add(-8).toText()


fun setLastPhoneValidatedTime(context: Context, lastUpdateTime: Long) {
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putLong("last_phone_validated_time", lastUpdateTime)
    }
}

/**
 * Reads 0 until setLastPhoneValidatedTime has stored a value.
 */
fun getLastPhoneValidatedTime(context: Context) =
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getLong("last_phone_validated_time", 0)


fun setNotificationOption(context: Context, index: Int) {
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putInt("notification_option", index)
    }
}

/**
 * An unset option reads as index 1, not 0.
 */
fun getNotificationOption(context: Context) =
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getInt("notification_option", 1)


fun Context.setShareAppCard(flag: Boolean = false) {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putBoolean("share_app_card_flag", flag)
    }
}


/**
 * Defaults to true, so the share card stays allowed until setShareAppCard stores false; that is
 * also its parameter's default.
 */
fun Context.showShareAppCard(): Boolean {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("share_app_card_flag", true)
}

/**
 * The notification info card is shown only once; the flag is cleared on first read.
 */
fun Context.showNotificationInfoCard(): Boolean {
    val pref = getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val flag = pref.getBoolean("show_notification_card", true)
    pref.edit {
        putBoolean("show_notification_card", false)
    }
    return flag
}

/**
 * Show Share App Card
 */
fun Context.showShareCard(): Boolean {
    val flag = showShareAppCard()
    val lastShareCardPromptDate = getLastShareCardPromptDate()
    val lastShareCardPromptDaysDiff = Date().subtract(lastShareCardPromptDate.toDate())
    val installDate = getInstallDate()
    val installDiff = Date().subtract(installDate.toDate())
    val shareLaterSelectedDate = getShareLaterSelectedDate()
    // All five conditions must hold: the flag is set, today is not the install date, the last
    // prompt was today or at least 3 ago by subtract, install was at least 7 ago, and "later" was
    // not chosen today. Once the card shows, today's prompt date is stamped, so the same-day test
    // keeps it showing on later calls that day.
    val showShareCard = flag && installDate != Date().toText() &&
            (lastShareCardPromptDate == Date().toText() || lastShareCardPromptDaysDiff >= 3) &&
            installDiff >= 7 && shareLaterSelectedDate != Date().toText()
    // Stamping only when the card is shown keeps the gap of 3 measured from the last real showing.
    if (showShareCard) setLastShareCardPromptDate()
    return showShareCard
}

fun setDarkMode(context: Context, isDarkModeEnabled: Boolean) {
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putBoolean("dark_mode_set", isDarkModeEnabled)
    }
}

fun isDarkModeEnabled(context: Context): Boolean {
    return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("dark_mode_set", false)
}

fun Context.setShareLaterSelectedDate() {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("setShareLaterSelectedDate", Date().toText())
    }
}

/**
 * An unset value reads as Date().add(-100), which does not match today's text, so the "later"
 * check passes until setShareLaterSelectedDate runs.
 */
fun Context.getShareLaterSelectedDate(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("setShareLaterSelectedDate", Date().add(-100).toText())
            ?: Date().add(-100).toText()
}

fun Context.setLastShareCardPromptDate() {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("setLastShareCardPromptDate", Date().toText())
    }
}

fun Context.getLastShareCardPromptDate(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("setLastShareCardPromptDate", Date().add(-5).toText())
            ?: Date().add(-5).toText()
}

fun Context.setInstallDate(date: String) {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("installDate", date)
    }
}

/**
 * An unset install date reads as an empty string, which both show checks still pass to toDate.
 */
fun Context.getInstallDate(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("installDate", "") ?: ""
}

/**
 * Show Rate App Card
 */
fun Context.showRateUsCard(): Boolean {
    val flag = showRateAppCard()
    val lastRateCardPromptDate = getLastRateCardPromptDate()
    val lastRateCardPromptDaysDiff = Date().subtract(lastRateCardPromptDate.toDate())
    val installDate = getInstallDate()
    val lastRateCardSelectedDate = getRateLaterSelectedDate()
    // This follows the same pattern as showShareCard, with a gap of 2 instead of 3 and no minimum
    // time since install.
    val showRateCard = flag &&
            installDate != Date().toText() &&
            (lastRateCardPromptDate == Date().toText() || lastRateCardPromptDaysDiff >= 2) &&
            lastRateCardSelectedDate != Date().toText()
    if (showRateCard) setLastRateCardPromptDate()
    return showRateCard
}


fun Context.showRateAppCard(): Boolean {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("show_rate_card_flag", true)
}

/**
 * This only writes false to show_rate_card_flag, which turns showRateAppCard, and so
 * showRateUsCard, off; nothing in this file sets the key back to true.
 */
fun Context.setShowRateDialog() {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putBoolean("show_rate_card_flag", false)
    }
}

/**
 * The date defaults to now, and passing an older Date lets a caller backdate the last prompt.
 */
fun Context.setLastRateCardPromptDate(date: Date = Date()) {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("last_rate_card_prompt_date", date.toText())
    }
}

fun Context.getLastRateCardPromptDate(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("last_rate_card_prompt_date", Date().add(-5).toText())
            ?: Date().add(-5).toText()
}

fun Context.setRateLaterSelectedDate() {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("setRateLaterSelectedDate", Date().toText())
    }
}

fun Context.getRateLaterSelectedDate(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("setRateLaterSelectedDate", Date().add(-10).toText())
            ?: Date().add(-10).toText()
}

fun Context.setParentalLockPin(pin: String) {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putString("parent_lock_pin", pin)
    }
}

fun Context.getParentalLockPin(): String {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getString("parent_lock_pin", "") ?: ""
}

fun Context.setPreOreoFlag(flag: Boolean) {
    getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit {
        putBoolean("pre_oreo_flag", flag)
    }
}

/**
 * Below API 26 this returns true whatever is stored, so the stored flag only decides the result on
 * newer versions.
 */
fun Context.getPreOreoFlag(): Boolean {
    return getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .getBoolean("pre_oreo_flag", false) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}

fun Context.showExtraPermissionCounter(): Boolean {
    val pref = getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    val counter = pref.getInt("extra_permission_counter", 0)
    // The counter is read and then incremented: with counter at 0, 1 and 2 the call returns true,
    // and from the fourth call on it returns false, while the counter keeps rising on every call.
    val flag = counter < 3
    pref.edit {
        putInt("extra_permission_counter", (counter + 1))
    }
    return flag
}

/**
 * Reads from the store returned by getArmadillo, not FILE_NAME, so it pairs only with
 * setResetPinFlag, which writes the same key there.
 */
fun Context.getResetPinFlag(): Boolean {
    return getArmadillo(this).getBoolean("pref_reset_pin", false)
}

fun setResetPinFlag(context: Context, flag: Boolean) {
    getArmadillo(context).edit { putBoolean("pref_reset_pin", flag) }
}
