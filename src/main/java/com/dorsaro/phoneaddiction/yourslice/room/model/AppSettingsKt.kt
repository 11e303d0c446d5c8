/*
 * Builds the settings a package starts with: lock off, a 30-minute limit, and monitoring and
 * alerts turned on only for non-system apps.
 */
@file:JvmName("AppSettingsKt")

package com.dorsaro.phoneaddiction.yourslice.room.model

fun getDefaultSettings(pName: String, isSystemApp: Boolean): AppSettings {
     val settings = AppSettings()
     settings.packageName = pName
     settings.autoLockFlag = false
     // System apps start unmonitored and without alerts; other apps start with both on.
     settings.monitorFlag = !isSystemApp
     settings.usageAlertFlag = !isSystemApp
     // 30 minutes in milliseconds
     settings.usageLimit = 1800000L
     // name and appCategory are not set here, so they keep "" and 0.
     settings.isSystemApp = isSystemApp
     return settings
}
