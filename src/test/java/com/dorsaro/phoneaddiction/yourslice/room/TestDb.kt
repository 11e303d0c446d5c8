package com.dorsaro.phoneaddiction.yourslice.room

import android.os.Looper
import com.dorsaro.phoneaddiction.yourslice.room.repo.refreshFlag
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Drops the process-wide database instance; clears the sync flag. */
fun resetDatabase() {
    val field = AppUsageDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppUsageDatabase?)?.close()
    field.set(null, null)
    refreshFlag = true
}

/** Waits for background work (doAsync) until the condition holds, idling the main looper. */
fun waitFor(condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 5000
    while (!condition() && System.currentTimeMillis() < until) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue("timed out", condition())
}
