/*
 * Session row returned by the AppUsageDao queries. The two-argument constructor builds an idle
 * span by setting pName to ARG_HAPPY_TIME, and isIdleTime checks for exactly that value.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull
import com.dorsaro.phoneaddiction.yourslice.util.ARG_HAPPY_TIME

class AppUsageModel {
    @NonNull
    var id: Long = 0
    @NonNull
    var pName: String = ""
    @NonNull
    var startTime: Long = 0
    @NonNull
    var usageTime: Long = 0
    @NonNull
    var appCategory: Int = 0

    /**
     * No-argument constructor that Room or callers fill in through the properties.
     */
    constructor()

    /**
     * Sets pName to ARG_HAPPY_TIME to mark this span as idle; the category is left at 0.
     */
    constructor(startTime: Long, usageTime: Long) {
        this.startTime = startTime
        this.pName = ARG_HAPPY_TIME
        this.usageTime = usageTime
    }

    constructor(startTime: Long, pName: String, usageTime: Long) {
        this.startTime = startTime
        this.pName = pName
        this.usageTime = usageTime
    }

    /**
     * True only when pName equals the constant, so any row carrying that name counts as idle.
     */
    fun isIdleTime(): Boolean {
        return this.pName == ARG_HAPPY_TIME
    }

}
