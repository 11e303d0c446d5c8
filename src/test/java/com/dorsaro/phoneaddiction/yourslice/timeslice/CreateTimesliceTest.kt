/*
 * Drives CreateTimesliceActivity from the dashboard using the shared TimesliceScreens helpers.
 * Each test fills in parts of the form and saves through the addButton menu item. It then reads
 * the result back from TimesliceRepo and AppSettingsRepo, or from the latest toast or dialog. The
 * tests cover a full save with every option, the two orders of the app list, the checks that
 * refuse a save (missing times, no apps, or an app that overlaps another slice on a shared day),
 * and the premium gates on app count and custom days.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice

import android.content.ComponentName
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.notification.EnableNotificationDialog
import com.dorsaro.phoneaddiction.yourslice.premium.PurchasePremiumDialog
import com.dorsaro.phoneaddiction.yourslice.premium.setPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.service.NotificationService
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.app
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.dialogRoot
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.fromDashboard
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.installApps
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.latestDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.leaveAndReturn
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.pickTime
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.seedSlice
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tap
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapDialogItem
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapRow
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.tapText
import com.dorsaro.phoneaddiction.yourslice.timeslice.TimesliceScreens.views
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateTimesliceTest {

    @Test
    fun userFillsEverySettingAndSavesTheSliceWithItsApps() {
        installApps("com.example.alpha", "com.example.beta", "com.example.gamma")
        // a settings row stored without a category, as older data may hold
        AppSettingsRepo(app).run { update(get("com.example.beta").apply { appCategory = 0 }) }
        // The screen is reached through the dashboard item labelled Create timeslice.
        val activity = fromDashboard<CreateTimesliceActivity>("Create timeslice")
        // the screen stores the category it looked up, and leaves the usage limit
        assertEquals(listOf(9L, 1800000L), AppSettingsRepo(app).get("com.example.beta").let { listOf(it.appCategory, it.usageLimit) })

        // no name: it becomes "start - end"
        pickTime(activity, R.id.startTimeLabel, 9, 0)
        // With no name typed, the save below names the slice from these two times, giving 09:00 -
        // 10:30.
        pickTime(activity, R.id.endTimeLabel, 10, 30)
        tapRow(activity, R.id.scheduleDaysField)
        // The Mon - Fri item is saved as scheduledDays 62, checked after the save.
        tapDialogItem(R.id.scheduleDaysRecycler, 1) // Mon - Fri
        tapRow(activity, R.id.colorView)
        // Colour item 2 is saved as resId 2.
        tapDialogItem(R.id.colorRecycler, 2)
        tap(activity.findViewById(R.id.notifyCheck))
        // blocking notifications asks for notification access first
        val block = activity.findViewById<CheckBox>(R.id.blockNotificationCheck)
        tap(block)
        // Without notification access the check is refused, and a dialog asks for access.
        assertTrue(latestDialog is EnableNotificationDialog)
        assertFalse(block.isChecked)
        latestDialog!!.dismiss()
        // access is given in the system's settings; back on the screen, the choices so far stay
        leaveAndReturn(activity)
        // Listing the flattened NotificationService component in enabled_notification_listeners is
        // how the system records granted notification access.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString())
        tap(block)
        // generateSequence drains the started services until the queue gives null; the check
        // passes if any of them is NotificationService.
        assertTrue(generateSequence { shadowOf(app).nextStartedService }.any { it.component!!.className == NotificationService::class.java.name })
        // A dialog may or may not be open at this point, hence the ?. call.
        latestDialog?.dismiss()
        tap(activity.findViewById(R.id.lockSettingsCheck))
        // The lock check opens a dialog whose Lock button confirms the choice.
        tapText(dialogRoot(), "Lock")
        tapText(activity.findViewById(R.id.otherAppRecycler), "alpha")
        tapText(activity.findViewById(R.id.otherAppRecycler), "gamma")
        shadowOf(activity).clickMenuItem(R.id.addButton)

        // The save does not finish the screen at once, so the test waits for it to finish before
        // reading the repo.
        waitFor { activity.isFinishing }
        val slice = TimesliceRepo(app).getAll().single()
        assertEquals("09:00 - 10:30", slice.name)
        // 62 comes from Mon - Fri and 2 from the colour picked; the three flags are notify, lock
        // and block notifications.
        assertEquals(listOf("09:00", "10:30", 62, 2, true, true, true),
            listOf(slice.startTime, slice.endTime, slice.scheduledDays, slice.resId, slice.notifyFlag, slice.lockFlag, slice.notificationFlag))
        assertEquals(setOf("com.example.alpha", "com.example.gamma"), slice.apps.toSet())
        // The save also broadcasts UPDATE_NOTIFICATION.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION" })
    }

    @Test
    fun appsAreListedByCategoryOrSortedByName() {
        // zeta and alpha are games and chat is social, installed in an order that is not
        // alphabetical.
        installApps("com.example.zeta", "com.example.chat", "com.example.alpha", categories = mapOf(
            "com.example.zeta" to ApplicationInfo.CATEGORY_GAME, "com.example.alpha" to ApplicationInfo.CATEGORY_GAME,
            "com.example.chat" to ApplicationInfo.CATEGORY_SOCIAL))
        val activity = fromDashboard<CreateTimesliceActivity>("Create timeslice")
        val list = activity.findViewById<View>(R.id.otherAppRecycler)
        // Reads the visible text labels of the list, headers and app names alike, in the order
        // views returns them.
        fun shown() = views(list).filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }

        // the app itself has no category: Others
        assertEquals(listOf("Game", "alpha", "zeta", "Social", "chat", "Others", "Timeslices"), shown())
        activity.findViewById<Spinner>(R.id.sortSpinner).setSelection(1) // Name
        waitFor { true }
        // Sorted by name, the category headers are gone and only Timeslices stays above the apps.
        assertEquals(listOf("Timeslices", "alpha", "chat", "zeta"), shown())
    }

    @Test
    fun saveIsRefusedWithoutTimesWithoutAppsAndForAnAppOverlappingAnotherSliceOnASharedDay() {
        installApps("com.example.alpha", "com.example.beta")
        // Work holds alpha from 09:00 to 10:00, with scheduledDays 62, the Mon - Fri value.
        seedSlice("Work", "09:00", "10:00", 62, false, "com.example.alpha")
        val activity = fromDashboard<CreateTimesliceActivity>("Create timeslice")
        // Clicks the save menu item, then calls waitFor before the toast is read.
        val save = { shadowOf(activity).clickMenuItem(R.id.addButton); waitFor { true } }

        // The first failing check decides the toast: times are checked first, then apps, then
        // overlap.
        save()
        assertEquals("Enter Time Interval", ShadowToast.getTextOfLatestToast())
        pickTime(activity, R.id.startTimeLabel, 9, 30)
        pickTime(activity, R.id.endTimeLabel, 11, 0)
        save()
        assertEquals("Select at least one app!", ShadowToast.getTextOfLatestToast())
        tapText(activity.findViewById(R.id.otherAppRecycler), "alpha")
        save()
        // 09:30 - 11:00 overlaps 09:00 - 10:00, and the new slice still has every day, so the two
        // share days; the toast names the app and the other slice.
        assertEquals("alpha is overlapping in Work timeslice", ShadowToast.getTextOfLatestToast())
        // The refusal saves nothing.
        assertEquals(1, TimesliceRepo(app).getAll().size)

        // weekends only: no shared day with Mon - Fri, so the same app may be saved
        tapRow(activity, R.id.scheduleDaysField)
        // The weekend item stores 65, which has no set bit in common with 62, so the overlap check
        // no longer applies.
        tapDialogItem(R.id.scheduleDaysRecycler, 2)
        save()
        assertTrue(activity.isFinishing)
        // Both slices are now stored: Work and the new one.
        assertEquals(listOf(62, 65), TimesliceRepo(app).getAll().map { it.scheduledDays })
    }

    @Test
    fun premiumGatesOfferThePurchaseToAnUnpaidUserAndCustomDaysOpenForPlatinum() {
        // Six apps, one more than the five an unpaid user may pick.
        val packages = (1..6).map { "com.example.app$it" }
        installApps(*packages.toTypedArray())
        val activity = fromDashboard<CreateTimesliceActivity>("Create timeslice")

        packages.forEach { tapText(activity.findViewById(R.id.otherAppRecycler), it.substringAfterLast('.')) }
        // The sixth tap opens the purchase dialog, and the selection stays at five.
        assertTrue(latestDialog is PurchasePremiumDialog)
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.selectedAppRecycler).adapter!!.itemCount)
        latestDialog!!.dismiss()

        tapRow(activity, R.id.scheduleDaysField)
        tapDialogItem(R.id.scheduleDaysRecycler, 3) // Custom
        // Custom days are gated too for an unpaid user, and the field keeps Every day.
        assertTrue(latestDialog is PurchasePremiumDialog)
        val days = activity.findViewById<TextView>(R.id.scheduleDaysField)
        assertEquals("Every day", days.text.toString())
        latestDialog!!.dismiss()

        // For a platinum user, Custom opens the day picker instead.
        setPlatinumUser(app)
        tapRow(activity, R.id.scheduleDaysField)
        tapDialogItem(R.id.scheduleDaysRecycler, 3)
        assertTrue(latestDialog is CustomDaysDialog)
        tapDialogItem(R.id.customDaysRecycler, 0) // Sunday off
        tapText(dialogRoot(), "Done")
        // The field lists the six remaining days, each followed by a space.
        assertEquals("Mon Tue Wed Thu Fri Sat ", days.text.toString())
    }
}
