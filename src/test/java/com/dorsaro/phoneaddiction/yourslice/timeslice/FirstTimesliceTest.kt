/*
 * Drives the first-slice screen that follows the intro through Robolectric, the way a user would
 * reach and fill it. start grants usage access and overlay drawing in the shadows, pages through
 * the intro, and builds the activity from the intent the intro fired. One test fills every field
 * and checks that saving is refused without a name. It then checks that exactly one stored slice
 * carries the picked values, a notification update is broadcast, the first-slice flag is set and
 * the dashboard is started. The other test skips and checks the same flag and dashboard with
 * nothing stored. installApps must run before start, since it also empties the database.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice

import android.app.AppOpsManager
import android.view.View
import android.widget.EditText
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.intro.IntroActivity
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.app
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.installApps
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.pickTime
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tap
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapDialogItem
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapRow
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapText
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapUp
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.waitForLoad
import com.dorsaro.phoneaddiction.yourslice.util.isFirstTimesliceCreated
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FirstTimesliceTest {

    // from the intro's last page, its permissions given
    private fun start(): FirstTimesliceActivity {
        // Usage access is set to MODE_ALLOWED for this app's own uid and package, so the app sees
        // it as granted alongside overlay drawing.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // Four taps on next move through the intro; the last one starts FirstTimesliceActivity,
        // whose intent is read back from the intro's shadow so any extras the intro adds reach the
        // screen.
        repeat(4) { tapUp(intro.findViewById(R.id.nextButton)) }
        return Robolectric.buildActivity(FirstTimesliceActivity::class.java, shadowOf(intro).nextStartedActivity)
            .setup().get().also { waitForLoad(it) }
    }

    @Test
    fun userCreatesTheFirstSliceNamedOnlyThenAndLandsOnTheDashboard() {
        // Two apps give the other-apps list more than one row, so the saved list shows that only
        // the tapped app was taken.
        installApps("com.example.alpha", "com.example.beta")
        val activity = start()
        // The picked hours come back as "20:00" and "22:00" strings in the stored slice.
        pickTime(activity, R.id.startTimeLabel, 20, 0)
        pickTime(activity, R.id.endTimeLabel, 22, 0)
        tapRow(activity, R.id.scheduleDaysField)
        // Position 2 is Weekends, stored as the day mask 65: Sunday as 1 plus Saturday as 64.
        tapDialogItem(R.id.scheduleDaysRecycler, 2) // Weekends
        tapRow(activity, R.id.colorView)
        // The colour's list position, 4, is what the slice keeps as resId.
        tapDialogItem(R.id.colorRecycler, 4)
        // Ticking this box is what makes notifyFlag true in the stored slice.
        tap(activity.findViewById(R.id.notifyCheck))
        tapText(activity.findViewById(R.id.otherAppRecycler), "beta")

        // an empty name is refused, and the done button stays greyed
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.disabledDoneButtonLayout).visibility)
        // The greyed button still reacts to a tap, but only with a toast; nothing is written.
        tapText(activity.findViewById(R.id.disabledDoneButtonLayout), "Done")
        assertEquals("Enter a suitable name for timeslice", ShadowToast.getTextOfLatestToast())
        assertTrue(TimesliceRepo(app).getAll().isEmpty())

        // Entering any name is enough to swap the greyed Done layout for the active one.
        activity.findViewById<EditText>(R.id.titleField).setText("Evening")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.activeDoneButtonLayout).visibility)
        tapText(activity.findViewById(R.id.activeDoneButtonLayout), "Done")

        // single() fails on an empty store or on more than one slice.
        val slice = TimesliceRepo(app).getAll().single()
        assertEquals(listOf("Evening", "20:00", "22:00", 65, 4, true, listOf("com.example.beta")),
            listOf(slice.name, slice.startTime, slice.endTime, slice.scheduledDays, slice.resId, slice.notifyFlag, slice.apps))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION" })
        assertTrue(isFirstTimesliceCreated(app))
        // The dashboard is the next activity started, and this screen finishes itself.
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skippingMarksTheFirstSliceDoneAndOpensTheDashboardWithNothingSaved() {
        installApps("com.example.alpha")
        val activity = start()
        // The flag is unset before skipping, so the later check shows that the skip set it.
        assertFalse(isFirstTimesliceCreated(app))
        // Skip is found by its text anywhere in the window's view tree.
        tapText(activity.window.decorView, "Skip")
        // The screen does not finish at once after the tap, so the test waits until it has.
        waitFor { activity.isFinishing }
        assertTrue(isFirstTimesliceCreated(app))
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Skipping stores no slice.
        assertTrue(TimesliceRepo(app).getAll().isEmpty())
    }
}
