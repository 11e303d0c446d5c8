/*
 * Keeps the purchase state for the premium tiers. The tier flags and the interstitial ad counter
 * go into an Armadillo encrypted preferences file, and the last purchase date goes into a plain
 * private SharedPreferences file. Each tier setter writes its flag and then stamps the current
 * date. isAdFree combines the silver, platinum and gold flags. No state is held in memory: every
 * call opens the preferences again.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

import android.content.Context

import at.favre.lib.armadillo.Armadillo
import at.favre.lib.armadillo.ArmadilloSharedPreferences

import com.dorsaro.phoneaddiction.yourslice.extension.toText

import com.dorsaro.phoneaddiction.yourslice.util.extension.toDateOrNull

import java.util.Date

private const val FILE_NAME = "premium_pref"

/**
 * Builds a new Armadillo instance on every call, keyed with the device fingerprint. It opens
 * "general_pref", not FILE_NAME, so the flags and the date live in separate files.
 */
fun getArmadillo(context: Context): ArmadilloSharedPreferences {
    val preferences = Armadillo.create(context, "general_pref")
        .encryptionFingerprint(context)
        .build()
    return preferences
}


//region NON CONSUMABLE ITEMS
private const val PREF_PRO_PURCHASE_DATE = "pro_purchase_date"

/**
 * The date is written as text with toText and read back with toDateOrNull, so the two helpers must
 * agree on one format.
 */
fun setProPurchasedDate(context: Context) {
    context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .edit()
        .putString(PREF_PRO_PURCHASE_DATE, Date().toText())
        .apply()
}

/**
 * When nothing is stored, the empty default goes to toDateOrNull, so the result for a missing date
 * depends on that helper.
 */
fun getProPurchasedDate(context: Context): Date? {
    val string = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .getString(PREF_PRO_PURCHASE_DATE, "")
    return string?.toDateOrNull()
}

private const val PREF_PRO_USER = "pref_pro_member"

fun Context.isProUser(): Boolean {
    return getArmadillo(this)
        .getBoolean(PREF_PRO_USER, false)
}

/**
 * The date is stamped even when flag is false, so clearing the flag also overwrites the purchase
 * date.
 */
fun setProUser(context: Context, flag: Boolean = true) {
    getArmadillo(context)
        .edit()
        .putBoolean(PREF_PRO_USER, flag)
        .apply()
    setProPurchasedDate(context)
}

private const val PREF_PLATINUM_USER = "pref_platinum_user"

fun Context.isPlatinumUser(): Boolean {
    return getArmadillo(this)
        .getBoolean(PREF_PLATINUM_USER, false)
}

fun setPlatinumUser(context: Context, flag: Boolean = true) {
    getArmadillo(context)
        .edit()
        .putBoolean(PREF_PLATINUM_USER, flag)
        .apply()
    setProPurchasedDate(context)
}


private const val PREF_GOLD_USER = "pref_gold_user"

fun Context.isGoldUser(): Boolean {
    return getArmadillo(this)
        .getBoolean(PREF_GOLD_USER, false)
}

fun setGoldUser(context: Context, flag: Boolean = true) {
    getArmadillo(context)
        .edit()
        .putBoolean(PREF_GOLD_USER, flag)
        .apply()
    setProPurchasedDate(context)
}

private const val PREF_SILVER_USER = "pref_silver_user"

fun Context.isSilverUser(): Boolean {
    return getArmadillo(this)
        .getBoolean(PREF_SILVER_USER, false)
}

/**
 * Reads the silver key directly and ORs it with the platinum and gold checks. The pro flag is not
 * counted, so a user with only the pro flag is not ad free.
 */
fun Context.isAdFree(): Boolean {
    return getArmadillo(this)
        .getBoolean(PREF_SILVER_USER, false)
            || isPlatinumUser()
            || isGoldUser()
}

fun setSilverUser(context: Context, flag: Boolean = true) {
    getArmadillo(context)
        .edit()
        .putBoolean(PREF_SILVER_USER, flag)
        .apply()
    setProPurchasedDate(context)
}


private const val PREF_INTERSTITIAL_ADS = "interstitial_ad_counter"

/**
 * This is a read then a write. When the counter is unset it reads as 1, so the first increment
 * stores 2.
 */
fun incrementInterstitialAdCounter(context: Context) {
    val counter = getInterstitialAdCounter(context)
    getArmadillo(context)
        .edit()
        .putInt(PREF_INTERSTITIAL_ADS, counter + 1)
        .apply()
}

/**
 * There is no lower bound: starting from unset (1), two calls store 0 and then -1.
 */
fun decrementInterstitialAdCounter(context: Context) {
    val counter = getInterstitialAdCounter(context)
    getArmadillo(context)
        .edit()
        .putInt(PREF_INTERSTITIAL_ADS, counter - 1)
        .apply()
}

/**
 * Defaults to 1, not 0, when the key has never been written.
 */
fun getInterstitialAdCounter(context: Context): Int {
    return getArmadillo(context)
        .getInt(PREF_INTERSTITIAL_ADS, 1)
}

//endregion NON CONSUMABLE ITEMS
