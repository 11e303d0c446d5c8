package com.dorsaro.phoneaddiction.yourslice.room

import android.os.Looper
import com.dorsaro.phoneaddiction.yourslice.room.repo.refreshFlag
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Each test opens its own database file and leaves none open for the next test class. */
class FreshDatabase : ExternalResource() {
    override fun before() = resetDatabase()
    override fun after() = resetDatabase()
}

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
