/*
 * Query result for digest rows. The constructor takes the name, usage, visits and date, and the
 * other properties keep their defaults unless Room finds a column with the same name.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull

class AppDigestModel(pName: String, usage: Long, visits: Int, date: String) {
    @NonNull
    var pName: String = ""
    @NonNull
    var date: String = ""
    @NonNull
    var usage: Long = 0
    @NonNull
    var visits: Int = 0
    @NonNull
    var isProductive: Boolean = false
    /**
     * Filled by Room when a query returns an appCategory column, as the settings join in
     * AppDigestDao does.
     */
    @NonNull
    var appCategory: Int = 0
    @NonNull
    var usageLimit: Long = 0

    /**
     * Assigns the constructor arguments in the order the properties are declared.
     */
    init {
        this.pName = pName
        this.usage = usage
        this.visits = visits
        this.date = date
    }
}
