/*
 * Checks the schedule rules behind slices, with no screen involved. These cover when an app is
 * locked, when a slice and its settings are locked, and when two slices overlap. They also check
 * that the store refuses a second slice with an id already in use. Slices come from a helper that
 * names each one after its times, and moments come from January 2024, so day 1 is a Monday, day 5
 * a Friday and day 6 a Saturday. Day masks set one bit per day, from Sunday as 1 to Saturday as
 * 64, so 127 means every day.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice

import android.database.sqlite.SQLiteConstraintException
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.app
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceViewModel
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isAppLocked
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isAppSettingsLocked
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isTimesliceLocked
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimesliceRulesTest {
    private val weekdays = 62 // Mon - Fri
    private val weekends = 65
    private val friday = 32

    /**
     * lock defaults to false but the apps come last as varargs, so a slice with apps passes lock
     * by position; the name "start-end" lets assertions identify slices.
     */
    private fun slice(start: String, end: String, days: Int, lock: Boolean = false, vararg apps: String) = Timeslice().apply {
        startTime = start; endTime = end; scheduledDays = days; lockFlag = lock; this.apps = apps.toList(); name = "$start-$end"
    }

    // 1 January 2024 was a Monday
    private fun at(day: Int, time: String): Date = Calendar.getInstance().apply {
        set(2024, Calendar.JANUARY, day, time.substringBefore(':').toInt(), time.substringAfter(':').toInt(), 0)
    }.time

    @Test
    fun anAppIsLockedOnlyOutsideItsSlicesOnTheirScheduledDays() {
        // In order: Monday 08:59 is before the slice, so locked; noon is inside, so free; 17:00 is
        // the end and counts as outside; Saturday is unscheduled, so mail is free; game is in no
        // slice and is never locked.
        val work = listOf(slice("09:00", "17:00", weekdays, false, "mail"))
        // Monday: before, inside, at the (exclusive) end; Saturday is not a day of the slice
        assertEquals(listOf(true, false, true, false, false),
            listOf(work.isAppLocked("mail", at(1, "08:59")), work.isAppLocked("mail", at(1, "12:00")),
                work.isAppLocked("mail", at(1, "17:00")), work.isAppLocked("mail", at(6, "12:00")),
                work.isAppLocked("game", at(1, "08:00"))))

        // Friday 22:00 - 02:00 runs into Saturday morning; Friday's own early hours are outside it
        val night = listOf(slice("22:00", "02:00", friday, false, "game"))
        // Friday 23:30 and Saturday 01:00 fall in Friday's slice; Friday 01:00 would belong to a
        // Thursday start, which mask 32 excludes, so the app is locked.
        assertEquals(listOf(false, false, true),
            listOf(night.isAppLocked("game", at(5, "23:30")), night.isAppLocked("game", at(6, "01:00")),
                night.isAppLocked("game", at(5, "01:00"))))

        // an app in two slices is free while either runs
        val both = work + slice("18:00", "20:00", 127, false, "mail")
        // 10:00 is inside work and 18:30 inside the every-day slice, while 17:30 falls between the
        // two and is locked.
        assertEquals(listOf(false, false, true),
            listOf(both.isAppLocked("mail", at(1, "10:00")), both.isAppLocked("mail", at(1, "18:30")),
                both.isAppLocked("mail", at(1, "17:30"))))
    }

    @Test
    fun settingsAreLockedWhileALockedSliceLocksItsApps() {
        val locked = slice("09:00", "17:00", weekdays, true, "mail")
        // A locked slice is itself locked when its apps are: Monday 08:00 before the start yes,
        // noon inside no, Saturday no, and the same hours without lockFlag no.
        assertEquals(listOf(true, false, false, false),
            listOf(locked.isTimesliceLocked(at(1, "08:00")), locked.isTimesliceLocked(at(1, "12:00")),
                locked.isTimesliceLocked(at(6, "08:00")), slice("09:00", "17:00", weekdays).isTimesliceLocked(at(1, "08:00"))))
        val slices = listOf(locked, slice("09:00", "17:00", weekdays, false, "news"))
        // The settings lock applies per app, so news, held only by an unlocked slice, stays free
        // while mail does not.
        assertEquals(listOf(true, false, false),
            listOf(slices.isAppSettingsLocked("mail", at(1, "08:00")), slices.isAppSettingsLocked("news", at(1, "08:00")),
                slices.isAppSettingsLocked("mail", at(1, "12:00"))))
    }

    @Test
    fun slicesOverlapWhenTheirTimesMeetAcrossMidnightOnASharedDay() {
        val viewModel = CreateTimesliceViewModel(app)
        // Each call swaps the candidate in as state.timeslice and returns, by name, the stored
        // slices it overlaps; allTimeslice is set once below and reused.
        fun overlaps(start: String, end: String, days: Int) = viewModel.run {
            state.timeslice = slice(start, end, days)
            getOverlappingTimeslice().map { it.name }
        }
        viewModel.state.allTimeslice = listOf(slice("22:00", "02:00", 127), slice("09:00", "10:00", weekdays))

        // 23:00-01:00 on weekends lies wholly inside the every-day night slice.
        assertEquals(listOf("22:00-02:00"), overlaps("23:00", "01:00", weekends))
        // 21:00-22:30 on Friday runs past 22:00, when the night slice begins.
        assertEquals(listOf("22:00-02:00"), overlaps("21:00", "22:30", friday))
        // 20:00-22:00 only meets the night slice at 22:00, and ends that merely touch do not
        // count.
        assertEquals(listOf<String>(), overlaps("20:00", "22:00", 127))
        // Friday plus Saturday (32 + 64) shares Friday with the weekday slice, and 09:30-10:00 is
        // common to both.
        assertEquals(listOf("09:00-10:00"), overlaps("09:30", "11:00", friday + 64))
        // The same hours on weekends share no day with the weekday slice.
        assertEquals(listOf<String>(), overlaps("09:30", "11:00", weekends))
        // The weekday slice ends at 10:00, so starting then is no overlap.
        assertEquals(listOf<String>(), overlaps("10:00", "11:00", weekdays))
    }

    @Test
    fun aSliceIsNotStoredOverAnotherWithTheSameId() {
        val repo = TimesliceRepo(app)
        val id = repo.insert(slice("09:00", "10:00", 127))
        // Inserting with a used id throws SQLiteConstraintException instead of replacing the row,
        // and the first slice is left as it was.
        assertThrows(SQLiteConstraintException::class.java) { repo.insert(slice("11:00", "12:00", 127).apply { this.id = id }) }
        assertEquals(listOf("09:00-10:00"), repo.getAll().map { it.name })
    }
}
