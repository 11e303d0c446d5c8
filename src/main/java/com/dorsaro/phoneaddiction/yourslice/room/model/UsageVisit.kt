/*
 * Holds usage and visit counts for one date string, both starting at zero.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

data class UsageVisit(
        var date: String,
        var usage: Long = 0L,
        var visits: Int = 0)
