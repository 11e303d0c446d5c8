/*
 * Mutable record of one usage event: type, class, package, timestamp.
 */
package com.dorsaro.phoneaddiction.yourslice.util

data class UsageEventModel(
        var eventType: Int,
        var className: String,
        var packageName: String,
        var timeStamp: Long
)
