/*
 * Keeps one-way onboarding flags in a private shared-preferences file; each setter writes one
 * fixed value, so these functions cannot reset a flag. The intro-permission and first-timeslice
 * flags default to false and are set to true, while the populate flag is inverted, defaulting to
 * true and set to false.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.content.Context

/**
 * A {@link SharedPreferences} holding information whether the user is given usage permission.
 */
private const val FILENAME = "introPreference"

/**
 * apply() writes to disk asynchronously, but the getters see the new value at once.
 */
fun setIntroPermissionGiven(context: Context) =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("intro_permission_given", true)
                .apply()


fun isIntroPermissionGiven(context: Context): Boolean =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
                .getBoolean("intro_permission_given", false)


//A Flag to determine whether first timeslice is created
fun setFirstTimesliceCreated(context: Context) =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean("first_time_slice_created", true)
                .apply()

fun isFirstTimesliceCreated(context: Context): Boolean =
        context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
                .getBoolean("first_time_slice_created", false)

/**
 * Writes false, so getPopulateAppFlag returns false from then on.
 */
fun setPopulateAppFlag(context: Context) {
   return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean("populate_app_flag", false)
            .apply()
}

fun getPopulateAppFlag(context: Context): Boolean {
    return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
            .getBoolean("populate_app_flag", true)
}
