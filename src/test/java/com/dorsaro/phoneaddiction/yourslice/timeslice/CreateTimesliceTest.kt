package com.dorsaro.phoneaddiction.yourslice.timeslice

import android.view.View
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.app
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.dialogRoot
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.installApps
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.pickTime
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tap
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapDialogItem
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapRow
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapText
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.waitFor
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.waitForLoad
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateTimesliceTest {

    @Test
    fun userFillsEverySettingAndSavesTheSliceWithItsApps() {
        installApps("com.example.alpha", "com.example.beta", "com.example.gamma")
        val activity = Robolectric.buildActivity(CreateTimesliceActivity::class.java).setup().get()
        waitForLoad(activity)

        // no name: it becomes "start - end"
        pickTime(activity, R.id.startTimeLabel, 9, 0)
        pickTime(activity, R.id.endTimeLabel, 10, 30)
        tapRow(activity, R.id.scheduleDaysField)
        tapDialogItem(R.id.scheduleDaysRecycler, 1) // Mon - Fri
        tapRow(activity, R.id.colorView)
        tapDialogItem(R.id.colorRecycler, 2)
        tap(activity.findViewById(R.id.notifyCheck))
        tap(activity.findViewById(R.id.lockSettingsCheck))
        tapText(dialogRoot(), "Lock")
        tapText(activity.findViewById(R.id.otherAppRecycler), "alpha")
        tapText(activity.findViewById(R.id.otherAppRecycler), "gamma")
        shadowOf(activity).clickMenuItem(R.id.addButton)

        waitFor { activity.isFinishing }
        val slice = TimesliceRepo(app).getAll().single()
        assertEquals("09:00 - 10:30", slice.name)
        assertEquals(listOf("09:00", "10:30", 62, 2, true, true, false),
            listOf(slice.startTime, slice.endTime, slice.scheduledDays, slice.resId, slice.notifyFlag, slice.lockFlag, slice.notificationFlag))
        assertEquals(setOf("com.example.alpha", "com.example.gamma"), slice.apps.toSet())
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION" })
    }
}
