/*
 * Shared values for the app: intent and bundle keys, notification channel ids and names, broadcast
 * action strings, numeric codes, the category color list and the format used for stored dates.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import com.dorsaro.phoneaddiction.yourslice.R
import java.text.SimpleDateFormat
import java.util.Locale

val DEVELOPER_MODE = false
val categoryColors = arrayListOf(R.color.red_500,R.color.pink_500,R.color.purple_500,R.color.deep_purple_500,R.color.indigo_500,
    R.color.blue_500,R.color.light_blue_500,R.color.cyan_500,R.color.teal_500,R.color.green_500,R.color.light_green_500,
    R.color.lime_500,R.color.amber_500,R.color.orange_500,R.color.deep_orange_500,R.color.brown_500,
    R.color.grey_500,R.color.blue_grey_500)
/**
 * Locale.US keeps the digits ASCII whatever the device locale is, and the pattern gives strings
 * that sort in date order. AppUsageManager builds its digest keys from these strings. Formatting
 * uses the default time zone.
 */
var dbDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
/**
 * Used as the pName for entries that are not an app session; the space means no real package name
 * can equal it.
 */
const val ARG_HAPPY_TIME = "Happy Time"
const val ARG_PIN_CODE = 3323
const val ARG_PIN_SCREEN_FLAG = "arg_pin_screen"
const val ARG_NOT_FOUND = "No Data"
const val ARG_SEARCHING = "Searching"

/**
 * 24 × 60 × 60 × 1000, which fits in an Int.
 */
const val MILLIS_IN_DAY = 86400000
const val ARG_TIME_SLICE = "arg_time_slice"
const val ARG_CATEGORY_TIME_SLICE = "arg_category_time_slice"
const val ARG_TIME_SLICE_ID = "arg_time_slice_id"
const val ARG_PACKAGE_NAME = "arg_package_name"
const val ARG_EXTRA = "arg_extra"

const val CREATE_TIMESLICE = 4
const val UPDATE_TIMESLICE = 2
const val PARENTAL_CONTROL_OPTIONS = 1
const val APP_SETTINGS = 3

const val STICKY_NOTIFICATION_ID = 142

const val USAGE_CHANNEL_ID = "appUsageChannel"
const val USAGE_CHANNEL_NAME = "App Usage"

const val TIMESLICE_NOTIFY_CHANNEL_ID = "timesliceNotifyChannel"

const val NOTIFICATION_BROADCAST_KEY = "android.intent.action.NOTIFICATION_BROADCAST_KEY"
/**
 * Matches the platform's ACTION_USER_PRESENT action string.
 */
const val UNLOCK_BROADCAST_KEY = "android.intent.action.USER_PRESENT"
const val UPDATE_NOTIFICATION_BROADCAST_KEY = "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION"
const val UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY = "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION_SCREEN"
const val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084
const val OFFER_CHANNEL_ID = "offerChannel"
const val OFFER_CHANNEL_NAME = "Offer and Promotions"
