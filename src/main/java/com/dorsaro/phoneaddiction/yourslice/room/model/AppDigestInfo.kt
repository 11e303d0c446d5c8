/*
 * Result row for the per-package digest totals query, carrying summed usage, a date and a
 * category; the defaults let Room create it from any columns.
 */
package com.dorsaro.phoneaddiction.yourslice.room.model

data class AppDigestInfo(
    var id: Long = 0,
    var pName: String = "",
    var usageTime: Long = 0,
    var date: String = "",
    var appCategory: Int = 0
)
