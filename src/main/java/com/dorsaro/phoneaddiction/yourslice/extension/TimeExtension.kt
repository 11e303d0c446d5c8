/*
 * Converts millisecond durations to whole minutes, seconds or hours through TimeUnit, dropping any
 * remainder and narrowing to Int, and formats a duration as a short hours-and-minutes label.
 */
package com.dorsaro.phoneaddiction.yourslice.extension

import java.util.concurrent.TimeUnit

fun Long.toMinutes() = TimeUnit.MILLISECONDS.toMinutes(this).toInt()

fun Int.toMinutes() = TimeUnit.MILLISECONDS.toMinutes(this.toLong()).toInt()

fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this).toInt()

fun Int.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this.toLong()).toInt()

fun Long.toHours() = TimeUnit.MILLISECONDS.toHours(this).toInt()

fun Int.toHours() = TimeUnit.MILLISECONDS.toHours(this.toLong()).toInt()

fun Long.toHMFormat(): String {
    // The sign is dropped and leftover seconds are cut off, so 5,400,000 ms gives "1h 30m",
    // 3,600,000 gives "1h" and 59,999 gives "0m".
    val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(this))

    val hours = totalMinutes / 60
    val minutes = totalMinutes % 60

    return when {
        (hours > 0) and (minutes == 0L) -> {
            "${hours}h"
        }
        hours == 0L -> {
            "${minutes}m"
        }
        else -> {
            "${hours}h ${minutes}m"
        }
    }
}
