package com.dorsaro.phoneaddiction.yourslice.room.model

import androidx.annotation.NonNull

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

    constructor()

    /**
     * Marks an idle span with the label that isIdleTime checks.
     */
    constructor(startTime: Long, usageTime: Long) {
        this.startTime = startTime
        this.pName = "Happy Time"
        this.usageTime = usageTime
    }

    constructor(startTime: Long, pName: String, usageTime: Long) {
        this.startTime = startTime
        this.pName = pName
        this.usageTime = usageTime
    }

    /**
     * Must use the same literal as the two-argument constructor.
     */
    fun isIdleTime(): Boolean {
        return this.pName == "Happy Time"
    }

}
