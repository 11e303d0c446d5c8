/*
 * Holds per-package usage totals: visit count, total usage and a usage limit.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

data class UsageSummary(
        val pName: String,
        val visits: Int,
        val totalUsage: Long,
        val usageLimit: Long,

)
