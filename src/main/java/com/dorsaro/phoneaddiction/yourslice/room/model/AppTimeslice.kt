/*
 * Link row between a time slice and a package; the two-column key allows each pair only once.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "app_timeslice", primaryKeys = ["timesliceId", "pName"])
class AppTimeslice {
    @NonNull
    var timesliceId: Long = 0
    @NonNull
    var pName: String = ""

}
