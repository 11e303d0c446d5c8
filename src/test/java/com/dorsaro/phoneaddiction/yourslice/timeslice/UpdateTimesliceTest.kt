/*
 * Exercises the edit screen for a stored slice with Robolectric. Two tests reach it from the
 * dashboard by tapping the slice's name, and one opens it straight from an intent carrying the
 * slice id. They check that stored values fill the form and that edits survive leaving and
 * returning. Saving is refused while an app's hours clash with another slice, then succeeds and
 * replaces the slice and its app list. Deleting waits for confirmation and removes the slice with
 * its app rows, and a slice whose lock is in force can be neither edited nor deleted.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.addHours
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppTimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.app
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.dialogRoot
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.fromDashboard
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.installApps
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.latestDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.leaveAndReturn
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.pickTime
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.seedSlice
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tap
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapRow
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapText
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.waitForLoad
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateTimesliceTest {

    // as the dashboard opens a slice
    private fun open(id: Long) = Robolectric.buildActivity(UpdateTimesliceActivity::class.java,
        Intent(app, UpdateTimesliceActivity::class.java).putExtra("arg_time_slice_id", id)).setup().get().also { waitForLoad(it) }

    /**
     * Scans every broadcast the test application has sent so far, so it turns true once any
     * matching one has gone out.
     */
    private val broadcastSent get() = shadowOf(app).broadcastIntents.any { it.action == "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION" }

    @Test
    fun userSeesTheStoredSliceChangesItAndSaveReplacesItAndItsApps() {
        // Alpha and beta start in Work and gamma in Gym, so moving gamma into Work can clash with
        // Gym's hours.
        installApps("com.example.alpha", "com.example.beta", "com.example.gamma")
        val id = seedSlice("Work", "09:00", "17:00", 127, false, "com.example.alpha", "com.example.beta")
        seedSlice("Gym", "18:00", "19:00", 127, false, "com.example.gamma")
        // a settings row stored without a category, as older data may hold
        AppSettingsRepo(app).run { update(get("com.example.alpha").apply { appCategory = 0 }) }
        val activity = fromDashboard<UpdateTimesliceActivity>("Work")

        // Mask 127 shows as "Every day", and the lock box starts clear because the slice was
        // seeded unlocked.
        assertEquals(listOf("Work", "09:00", "17:00", "Every day", false),
            listOf(activity.findViewById<EditText>(R.id.titleField).text.toString(),
                activity.findViewById<TextView>(R.id.startTimeLabel).text, activity.findViewById<TextView>(R.id.endTimeLabel).text,
                activity.findViewById<TextView>(R.id.scheduleDaysField).text, activity.findViewById<CheckBox>(R.id.lockSettingsCheck).isChecked))

        activity.findViewById<EditText>(R.id.titleField).setText("Office")
        // Ending at 18:30 reaches into Gym's 18:00-19:00.
        pickTime(activity, R.id.endTimeLabel, 18, 30)
        // A tap in the selected list moves alpha out; a tap in the other list moves gamma in.
        tapText(activity.findViewById(R.id.selectedAppRecycler), "alpha")
        tapText(activity.findViewById(R.id.otherAppRecycler), "gamma")
        // the stored usage limit stays; edits stay while the user is away
        assertEquals(listOf(9L, 1800000L), AppSettingsRepo(app).get("com.example.alpha").let { listOf(it.appCategory, it.usageLimit) })
        // The final assertions would fail if resuming reloaded the stored slice over the edits.
        leaveAndReturn(activity)
        // Ticking lock opens a confirmation dialog; only its Lock button sets the flag.
        tap(activity.findViewById(R.id.lockSettingsCheck))
        tapText(dialogRoot(), "Lock")
        // gamma is in Gym, 18:00 - 19:00 every day
        shadowOf(activity).clickMenuItem(R.id.addAction)
        assertEquals("gamma is overlapping in Gym timeslice", ShadowToast.getTextOfLatestToast())
        // Ending at 18:00 only meets Gym's start, which is no overlap, so the next save goes
        // through.
        pickTime(activity, R.id.endTimeLabel, 18, 0)
        shadowOf(activity).clickMenuItem(R.id.addAction)

        // The save does not finish the screen at once, hence the wait.
        waitFor { activity.isFinishing }
        // The slice is looked up by id because Gym is stored as well.
        val slice = TimesliceRepo(app).getAll().first { it.id == id }
        assertEquals(listOf("Office", "09:00", "18:00", 127, true),
            listOf(slice.name, slice.startTime, slice.endTime, slice.scheduledDays, slice.lockFlag))
        // The app list is replaced, not merged: alpha is gone, beta is kept and gamma is added.
        assertEquals(setOf("com.example.beta", "com.example.gamma"), slice.apps.toSet())
        assertTrue(broadcastSent)
    }

    @Test
    fun deleteAsksFirstThenRemovesTheSliceAndItsApps() {
        installApps("com.example.alpha")
        val id = seedSlice("Work", "09:00", "17:00", 127, false, "com.example.alpha")
        val activity = fromDashboard<UpdateTimesliceActivity>("Work")

        // The delete action only opens the confirmation dialog, and the count check shows nothing
        // has been removed yet.
        shadowOf(activity).clickMenuItem(R.id.deleteAction)
        waitFor { true }
        assertTrue(latestDialog is TimesliceDeleteConfirmationDialog)
        assertEquals(1, TimesliceRepo(app).getAll().size)
        tapText(dialogRoot(), "Delete")

        assertTrue(TimesliceRepo(app).getAll().isEmpty())
        // The app rows stored under the slice id go with it.
        assertTrue(AppTimesliceRepo(app).get(id).isEmpty())
        assertTrue(broadcastSent)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSliceWhoseLockIsInForceCanNeitherBeChangedNorDeleted() {
        installApps("com.example.alpha")
        // every day, starting in two hours: its apps are locked now, and so are its settings
        val id = seedSlice("Night", Date().addHours(2).HHmm(), Date().addHours(3).HHmm(), 127, true, "com.example.alpha")
        val activity = open(id)

        // The name field and all three check boxes are disabled.
        assertEquals(listOf(false, false, false, false), listOf(R.id.titleField, R.id.notifyCheck, R.id.blockNotificationCheck,
            R.id.lockSettingsCheck).map { activity.findViewById<android.view.View>(it).isEnabled })
        // Tapping the time and colour rows opens no picker or dialog.
        tapRow(activity, R.id.startTimeLabel)
        tapRow(activity, R.id.colorView)
        assertNull(latestDialog)
        // Tapping the app in the selected list leaves it there, so the list still holds one row.
        tapText(activity.findViewById(R.id.selectedAppRecycler), "alpha")
        assertEquals(1, activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.selectedAppRecycler).adapter!!.itemCount)
        // Delete is refused with a toast before any confirmation dialog, and the screen stays open
        // with the slice still stored.
        shadowOf(activity).clickMenuItem(R.id.deleteAction)
        assertEquals("Timeslice is locked!!", ShadowToast.getTextOfLatestToast())
        assertNull(latestDialog)
        assertFalse(activity.isFinishing)
        assertEquals(1, TimesliceRepo(app).getAll().size)
    }
}
