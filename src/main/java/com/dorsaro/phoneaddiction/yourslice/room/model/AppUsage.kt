package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stretch of use of one app. id 0 lets Room generate the key on insert; startTime and
 * usageTime are milliseconds.
 */
@Entity(tableName = "app_usage")
class AppUsage {
    @NonNull
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @NonNull
    var pName: String = ""
    @NonNull
    var startTime: Long = 0
    @NonNull
    var usageTime: Long = 0
    @NonNull
    var appCategory: Int = 0
}
