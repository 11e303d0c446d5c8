/*
 * Robolectric tests of the blocked-notification screen. setUp empties the database and stores four
 * notifications at fixed minute offsets from the start of today. Each test then opens
 * NotificationActivity and reads its outer RecyclerView back as "app: count" strings. The tests
 * cover reaching the screen from the dashboard button, reloading on the update broadcast, deleting
 * single notifications by swiping, and clearing a whole group through the row menu. They also
 * check that the two access dialogs open the matching system settings. groups() sees only attached
 * rows, so the tall screen qualifier is what lets every group be counted.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo
import com.dorsaro.phoneaddiction.yourslice.service.startDashboard
import com.dorsaro.phoneaddiction.yourslice.service.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // every group on one screen
class NotificationActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Rows are written through the same repository the screen reads from, and titles() checks
     * deletions against it.
     */
    private val repo = NotificationRepo(app)

    @Before
    fun setUp() {
        // Clearing every table keeps rows from other tests out, so each test starts from exactly
        // the four rows below.
        AppUsageDatabase.getInstance(app).clearAllTables()
        // chat twice today (the newest group), mail once today, chat once yesterday
        record("com.example.chat", "Lunch?", 3)
        record("com.example.chat", "Hello", 2)
        record("com.example.mail", "Invoice", 1)
        // A value of -60 puts the row at start of today minus 3,600,000 ms, which is 23:00
        // yesterday, so it forms its own day group.
        record("com.example.chat", "Old news", -60)
    }

    /**
     * The timestamp is the start of today plus minutes × 60000; for example, 3 gives start +
     * 180000 ms, which is 00:03 today.
     */
    private fun record(pkg: String, title: String, minutesIntoToday: Int) = repo.insert(NotificationModel().apply {
        this.pkg = pkg; this.title = title; timeStamp = Date().start().toMillis() + minutesIntoToday * 60000L
    })

    /**
     * Each attached child of the outer list becomes "appNameLabel: notificationCountLabel". Rows
     * scrolled out of view would not be counted.
     */
    private fun groups(activity: NotificationActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.appNameLabel).text.toString() + ": " +
                    it.findViewById<TextView>(R.id.notificationCountLabel).text
        }
    }

    private fun titles() = repo.getAll().map { it.title }.toSet()

    /**
     * setup() runs the full create, start and resume sequence. No intent is passed, unlike the
     * dashboard path.
     */
    private fun open() = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()

    @Test
    fun theDashboardButtonListsTheBlockedByDayAndAppAndABroadcastReloads() {
        // Clicking the dashboard's notification button should start an activity;
        // nextStartedActivity consumes the intent it recorded.
        startDashboard().findViewById<View>(R.id.notificationButton).performClick()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()

        // The rows may not be bound right after setup, so the test polls until three groups are
        // attached.
        waitUntil { groups(activity).size == 3 }
        // Newest group first: today's chat (00:03, 00:02), then today's mail (00:01), then
        // yesterday's chat. A count of 1 uses the singular "notification". The packages are not
        // installed, so each label carries "(Uninstalled)".
        assertEquals(listOf("chat (Uninstalled): 2 notifications blocked", "mail (Uninstalled): 1 notification blocked",
            "chat (Uninstalled): 1 notification blocked"), groups(activity))
        // Opening the screen shows the info dialog.
        assertTrue(ShadowDialog.getLatestDialog() is NotificationInfoDialog)

        record("com.example.news", "Breaking", 4)
        // A new row alone does not update the screen; this broadcast action makes it reload, so a
        // fourth group (news at 00:04) appears.
        app.sendBroadcast(Intent("com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION_SCREEN"))
        assertTrue(waitUntil { groups(activity).size == 4 })

        open()
        // getShownDialogs counts every dialog shown during the test. A total of one means the
        // second opening showed no info dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is NotificationInfoDialog })
    }

    @Test
    fun swipingDeletesOneThenTheLastOneRemovesItsGroupAndTheMenuClearsAGroup() {
        val activity = open()
        waitUntil { groups(activity).size == 3 }
        assertEquals(3, groups(activity).size)
        // Each group row holds its own inner RecyclerView with the same id, and that list's first
        // child is a SwipeLayout. open(false) opens it without animation, and the expected results
        // show this deletes that notification.
        fun swipeFirstItem() = (activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
            .findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as SwipeLayout).open(false)

        swipeFirstItem()
        assertTrue(waitUntil { titles() == setOf("Hello", "Invoice", "Old news") })
        // The first swipe removes "Lunch?", so today's chat group drops to a count of 1.
        assertEquals("chat (Uninstalled): 1 notification blocked", groups(activity)[0])

        swipeFirstItem()
        assertTrue(waitUntil { titles() == setOf("Invoice", "Old news") })
        // Deleting "Hello", the last notification of today's chat group, removes the group itself
        // and leaves mail and yesterday's chat.
        assertEquals(2, groups(activity).size)

        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.menuIcon).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the clearAllMenu item, because the shadow
        // popup is not clicked through the UI.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.clearAllMenu))
        assertTrue(waitUntil { titles() == setOf("Old news") })
        // Clearing the first row, now mail, removes "Invoice" and its group, leaving only
        // yesterday's chat.
        assertEquals(listOf("chat (Uninstalled): 1 notification blocked"), groups(activity))
    }

    @Test
    fun theAccessDialogsOpenTheListenerAndTheAppSettings() {
        val activity = open()
        EnableNotificationDialog(activity).apply { show() }.findViewById<View>(R.id.enable_button)!!.performClick()
        // The enable button of EnableNotificationDialog starts the notification-listener settings
        // screen.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        ExtraPermissionDialog(activity).apply { show() }.findViewById<View>(R.id.enable_button)!!.performClick()
        // ExtraPermissionDialog's button instead opens this app's details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // Apart from the info dialog, no dialog may still be showing, so both buttons must also
        // dismiss their dialogs.
        assertTrue(ShadowDialog.getShownDialogs().none { it !is NotificationInfoDialog && it.isShowing })
    }
}
