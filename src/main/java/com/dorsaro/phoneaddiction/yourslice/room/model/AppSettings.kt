/*
 * Room entity for app_settings, holding one row of flags, a usage limit and a category per package
 * name.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_settings")
class AppSettings {
    @PrimaryKey
    @NonNull
    var packageName: String = ""
    @NonNull
    var name: String = ""
    /**
     * Compared with the categoryId argument of AppSettingsDao.getByCategory.
     */
    @NonNull
    var appCategory: Long = 0
    /**
     * In milliseconds: getDefaultSettings stores 1800000 for 30 minutes.
     */
    @NonNull
    var usageLimit: Long = 0
    @NonNull
    var autoLockFlag: Boolean = false
    @NonNull
    var monitorFlag: Boolean = false
    @NonNull
    var usageAlertFlag: Boolean = false
    /**
     * Stored as 1 or 0, which the system-app filters in AppSettingsDao rely on.
     */
    @NonNull
    var isSystemApp: Boolean = false
}
