package com.dorsaro.phoneaddiction.yourslice.room

import android.os.Looper
import java.time.Duration
import com.dorsaro.phoneaddiction.yourslice.room.repo.refreshFlag
import org.robolectric.Shadows.shadowOf

/** Drops the process-wide database instance; clears the sync flag. */
fun resetDatabase() {
    val field = AppUsageDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppUsageDatabase?)?.close()
    field.set(null, null)
    refreshFlag = true
}

/** Lets background work finish and the main looper run, until the condition holds (10 s at most). */
fun waitFor(condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < until) { "timed out" }
        Thread.sleep(50)
    }
}
