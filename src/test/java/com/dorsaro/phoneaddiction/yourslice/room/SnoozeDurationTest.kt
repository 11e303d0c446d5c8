/*
 * Tests NotificationRepo.getSnoozeDuration, the milliseconds until a package's next slice that has
 * its notification flag set starts. Slices are built relative to the current clock as HH:mm
 * strings and linked to a package through AppTimeslice. The expected results are zero inside a
 * slice, for slices that don't notify, for slices not scheduled today and for unknown packages.
 * For passed slices the result is the next start today, the same time tomorrow, or the end of
 * today when the slice runs only today.
 */
package com.dorsaro.phoneaddiction.yourslice.room

import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.addMinutes
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppTimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SnoozeDurationTest {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Times are now plus the offsets, formatted as HH:mm; a days value of 127 sets all seven day
     * bits, meaning every day.
     */
    private fun slice(pkg: String, from: Int, to: Int, days: Int = 127, notify: Boolean = true) {
        val id = TimesliceRepo(app).insert(Timeslice().apply {
            startTime = Date().addMinutes(from).HHmm(); endTime = Date().addMinutes(to).HHmm()
            scheduledDays = days; notificationFlag = notify })
        AppTimesliceRepo(app).insert(AppTimeslice().apply { timesliceId = id; pName = pkg })
    }

    /** Milliseconds from now to the whole minute [minutes] from now, [days] later, plus the code's extra second. */
    private fun until(minutes: Int, days: Int = 0) = Calendar.getInstance().run {
        add(Calendar.MINUTE, minutes); add(Calendar.DATE, days); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        timeInMillis - System.currentTimeMillis() + 1000
    }

    /**
     * A 2000 ms tolerance absorbs the clock moving between the repo call and this calculation.
     */
    private fun assertNear(expected: Long, actual: Long) = assertEquals(expected.toDouble(), actual.toDouble(), 2000.0)

    @Test
    fun snoozeLastsUntilTheNextNotifyingSliceStarts() {
        val now = Calendar.getInstance()
        // Requires 00:05 to 23:50 so that offsets from -3 to +30 minutes stay within today; at
        // other times the test is skipped.
        assumeTrue(now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] in 5..1430)
        // Sets the bit for today, with index() taken as 1-based; for example, index 3 gives 1 shl
        // 2 = 4.
        val today = 1 shl (Date().index() - 1)
        slice("inside", -1, 1)
        // "before" has one passed slice and one starting in 2 minutes, so the later one is the
        // snooze target.
        slice("before", -3, -2); slice("before", 2, 30)
        slice("after", -3, -2)
        slice("afterLastToday", -3, -2, days = today)
        slice("notNotifying", 2, 30, notify = false)
        slice("notToday", 2, 30, days = 127 - today)

        val repo = NotificationRepo(app)
        // Inside a slice, with notifications off, not scheduled today, or with no slice at all,
        // there is nothing to wait for, so the result is 0.
        assertEquals(listOf(0L, 0L, 0L, 0L), listOf("inside", "notNotifying", "notToday", "unknown").map { repo.getSnoozeDuration(it) })
        assertNear(until(2), repo.getSnoozeDuration("before"))
        // "after" runs every day and its slice has passed, so the next start is tomorrow at now −
        // 3 minutes.
        assertNear(until(-3, 1), repo.getSnoozeDuration("after"))
        // A slice scheduled only today that has already passed gives a snooze lasting to the end
        // of today.
        assertNear(Date().end().time - System.currentTimeMillis() + 1000, repo.getSnoozeDuration("afterLastToday"))
    }
}
