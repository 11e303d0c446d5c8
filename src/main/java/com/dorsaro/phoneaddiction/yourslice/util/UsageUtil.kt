/*
 * Checks whether the usage-stats app op is granted to this package.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager

fun isUsageStatPermission(context: Context): Boolean {
    return try {
        val packageManager = context.packageManager
        val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

        val mode = appOpsManager?.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
        ) ?: -1

        mode == AppOpsManager.MODE_ALLOWED
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
