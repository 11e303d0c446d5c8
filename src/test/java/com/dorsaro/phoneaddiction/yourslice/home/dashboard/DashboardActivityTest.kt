/*
 * Tests the dashboard screen and its view model against a real timeslice repository. The first
 * test checks the list: an all-day slice goes to the current list and one scheduled for every day
 * but today goes to the other list. It then checks taps on a row and on the clock arc, which open
 * UpdateTimesliceActivity with the slice id. With a PIN set, a tap goes through EnterPinActivity,
 * whose result opens the slice. The second test fixes the time at 23:00 to check that a
 * 22:00–02:00 slice is active, and when the loaded state replaces the shown one. The third checks
 * day counting across a daylight-saving change.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.extension.subtract
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import com.dorsaro.phoneaddiction.yourslice.service.BackgroundService
import com.dorsaro.phoneaddiction.yourslice.service.clockAt
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.util.AnalogClockView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the name label of each row the recycler currently has as a child, in child order.
     */
    private fun names(recycler: RecyclerView) =
        (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.nameLabel).text.toString() }

    @Test
    fun listsTodaysAndOtherDaysSlicesAndOpensOneBehindThePinWhenSet() {
        // insert returns the new row's id, which the intent extras are compared with below.
        val repo = TimesliceRepo(app)
        val allDay = repo.insert(Timeslice().apply { name = "All day"; startTime = "00:00"; endTime = "23:59" })
        // every day but today
        val otherDays = repo.insert(Timeslice().apply {
            // 127 sets seven day bits, and today's bit sits at index() - 1. With index() = 3, for
            // example, the mask is 127 - 4 = 123, so the slice runs on every other day.
            name = "Other days"; startTime = "10:00"; endTime = "11:00"; scheduledDays = 127 - (1 shl (Date().index() - 1))
        })
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val binding = dashboard.binding
        // Slices load off the main thread. This waits up to 5 s in 50 ms steps until the two
        // recyclers hold at least two rows between them.
        val until = System.currentTimeMillis() + 5000
        while (binding.currentSliceRecycler.childCount + binding.otherSliceRecycler.childCount < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(listOf("All day"), names(binding.currentSliceRecycler))
        assertEquals(listOf("Other days"), names(binding.otherSliceRecycler))
        assertEquals(View.GONE, binding.nextSliceLayout.visibility)
        assertEquals(View.GONE, binding.completedTimesliceLayout.visibility)
        // Opening the dashboard also starts BackgroundService.
        assertEquals(BackgroundService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // With no PIN set, a row tap opens the slice directly.
        binding.currentSliceRecycler.getChildAt(0).performClick()
        val open = shadowOf(dashboard).nextStartedActivity
        assertEquals(UpdateTimesliceActivity::class.java.name, open.component!!.className)
        assertEquals(allDay, open.getLongExtra("arg_time_slice_id", 0))
        // a tap on the current clock's arc (at 12 o'clock, on the rim) opens that slice too
        val clock = dashboard.findViewById<AnalogClockView>(R.id.analogClockView)
        // On a 1000 x 800 view the tap lands at x = 500 and y = 400 - 800 * 0.35 = 120.
        val x = clock.width / 2f
        val y = clock.height / 2f - minOf(clock.width, clock.height) * 0.35f
        // A down and an up at the same point make a tap. Both events carry time 0 and meta state
        // 0.
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals(allDay, shadowOf(dashboard).nextStartedActivity.getLongExtra("arg_time_slice_id", 0))

        // with a PIN set the slice goes to the PIN screen; its result (the slice id back) opens the slice
        app.setParentalLockPin("1234")
        binding.otherSliceRecycler.getChildAt(0).performClick()
        // The PIN screen is started for a result with request code 3323, and the slice id travels
        // in arg_extra so the result can name the slice.
        val ask = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(EnterPinActivity::class.java.name, ask.intent.component!!.className)
        assertEquals(3323, ask.requestCode)
        assertEquals(otherDays, ask.intent.getLongExtra("arg_extra", 0))
        // Mimics the PIN screen's reply: RESULT_OK, arg_pin_screen 2 and the same slice id. The
        // dashboard opens the slice from that returned id.
        shadowOf(dashboard).receiveResult(ask.intent, Activity.RESULT_OK, Intent().putExtra("arg_pin_screen", 2).putExtra("arg_extra", otherDays))
        val afterPin = shadowOf(dashboard).nextStartedActivity
        assertEquals(UpdateTimesliceActivity::class.java.name, afterPin.component!!.className)
        assertEquals(otherDays, afterPin.getLongExtra("arg_time_slice_id", 0))
    }

    @Test
    fun aSliceRunningPastMidnightIsActiveNotCompletedAndAReloadIsShownOnlyWhenDone() {
        val zone = TimeZone.getDefault()
        // The default zone is restored in finally, so a change made during the test cannot leak
        // into later tests in the same process.
        try {
            // At 23:00 the 22:00 slice has started, and its 02:00 end falls after midnight.
            clockAt("23:00:00")
            TimesliceRepo(app).insert(Timeslice().apply { name = "Night"; startTime = "22:00"; endTime = "02:00" })
            val viewModel = DashboardViewModel(app)
            val shown = viewModel.state
            // Lets work posted by the view model's construction finish, so the state captured
            // above is the one on screen.
            shadowOf(getMainLooper()).idle()
            viewModel.loadState()
            // until the loaded state is posted to the main thread, a tap on the clock reads the shown one
            val until = System.currentTimeMillis() + 10_000
            // Spins until the main looper has a pending task (the posted state), for at most 10 s.
            // At that moment the view model must still hold the old object.
            while (shadowOf(getMainLooper()).isIdle && System.currentTimeMillis() < until) Thread.sleep(10)
            assertSame(shown, viewModel.state)
            waitFor { viewModel.state !== shown }
            // The slice counts as active even though its end, 02:00, is earlier in the day than
            // 23:00.
            assertEquals(listOf("Night"), viewModel.state.activeTimeslices.map { it.name })
            assertEquals(listOf<String>(), viewModel.state.todayCompletedTimeslices.map { it.name })
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun daysSinceADateCountWholeDaysAcrossADaylightSavingChange() {
        val zone = TimeZone.getDefault()
        try {
            // 10 March 2024 had 23 hours in New York
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
            // Noon local time on 9 March 2024, the day before the clocks moved forward.
            val installed = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 9, 12, 0) }.time
            // If add moves two calendar days, only 47 hours elapse, because one hour was skipped.
            // The count must still be 2, whereas flooring 47 h / 24 h would give 1.
            assertEquals(2, installed.add(2).subtract(installed))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
