/*
 * Tests BackgroundService. It is started from the dashboard and keeps foreground notification 142
 * naming the next slice, and the UPDATE_NOTIFICATION broadcast reloads that notification. It locks
 * apps outside their slices with an overlay and posts an unlock notification when a notifying
 * slice starts. It also records user-present unlocks at most once per two seconds. setUp clears
 * the database and sets the clock to 12:00 through clockAt. Foreground changes are simulated as
 * ACTIVITY_RESUMED events, overlays are read from the shadow window manager, and notification
 * layouts are inflated from their RemoteViews to read their text.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.preference.setNotificationOption
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.repo.PhoneUnlockRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BackgroundServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()
    /**
     * The controller is kept so tearDown can destroy whichever service a test started.
     */
    private var controller: ServiceController<BackgroundService>? = null
    /**
     * Events start a minute in the past and gain 1 ms each, so every new event is strictly the
     * newest.
     */
    private var eventTime = System.currentTimeMillis() - 60000

    @Before
    fun setUp() {
        AppUsageDatabase.getInstance(app).clearAllTables()
        clockAt("12:00:00")
    }

    @After
    fun tearDown() {
        controller?.destroy()
        // The default time zone saved at construction is restored, so changes made during a test
        // do not carry over.
        TimeZone.setDefault(zone)
    }

    /**
     * Runs create and then startCommand with flags 0 and start id 1.
     */
    private fun startService(intent: Intent = Intent(app, BackgroundService::class.java)): BackgroundService =
        Robolectric.buildService(BackgroundService::class.java, intent).also { controller = it }.create().startCommand(0, 1).get()

    private fun bringToFront(pkg: String) {
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(EventBuilder.buildEvent()
            .setPackage(pkg).setClass("$pkg.Main").setTimeStamp(eventTime++).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
    }

    private fun overlays(): List<View> =
        (shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views

    /**
     * The RemoteViews are inflated into real views under a FrameLayout parent, so the labels can
     * be read by id.
     */
    private fun texts(notification: Notification, vararg ids: Int): List<String> =
        notification.contentView.apply(app, FrameLayout(app)).let { view -> ids.map { view.findViewById<TextView>(it).text.toString() } }

    @Test
    fun dashboardStartsTheServiceWhoseStickyNotificationNamesTheNextSlice() {
        addSlice("Evening", "18:00", "19:00", listOf())
        addSlice("Lunch", "13:00", "14:00", listOf())
        // The slices are inserted out of order, yet at 12:00 the next one is Lunch at 13:00.
        addSlice("Morning", "08:00", "09:00", listOf())
        startDashboard()
        val intent = shadowOf(app).nextStartedService
        // The dashboard must have started this service; its intent is then reused to start the
        // service.
        assertEquals(BackgroundService::class.java.name, intent.component?.className)

        startService(intent)
        shadowOf(Looper.getMainLooper()).idle()

        // The double space after the colon is part of the expected text.
        assertEquals(listOf("Next Timeslice:  Lunch", "Will Unlock at 13:00"),
            texts(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(142), R.id.title, R.id.description))
    }

    @Test
    fun updateBroadcastReloadsTheSlicesAndTheNotificationFollowsTheOption() {
        val manager = app.getSystemService(NotificationManager::class.java)
        val service = startService()
        // Without slices the foreground notification shows only this label.
        assertEquals(listOf("No Timeslice left for today"), texts(shadowOf(service).lastForegroundNotification, R.id.label))

        addSlice("Lunch", "13:00", "14:00", listOf())
        app.sendBroadcast(Intent("com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION"))
        shadowOf(Looper.getMainLooper()).idle()
        // The broadcast makes the service reload slices, so the notification now names Lunch.
        assertEquals(listOf("Next Timeslice:  Lunch"), texts(shadowOf(manager).getNotification(142), R.id.title))

        setNotificationOption(app, 0)
        app.sendBroadcast(Intent("com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION"))
        shadowOf(Looper.getMainLooper()).idle()
        // With option 0 the notification switches to the generic running label.
        assertEquals(listOf("Yourslice is running..."), texts(shadowOf(manager).getNotification(142), R.id.label))
    }

    @Test
    fun appsAreLockedOutsideTheirSlicesWithTheNextUnlockTimeAndFreedOnLeaving() {
        listOf("inside", "before", "after", "offday").forEach {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.example.$it"
                // The labels are capitalised, so "before" is shown as "Before".
                applicationInfo = ApplicationInfo().apply { packageName = "com.example.$it"; nonLocalizedLabel = it.replaceFirstChar { c -> c.uppercase() } }
            })
        }
        addSlice("Now", "11:00", "13:00", listOf("com.example.inside"))
        addSlice("Later", "13:00", "14:00", listOf("com.example.before"))
        addSlice("Earlier", "10:00", "11:00", listOf("com.example.after"))
        // At 12:00, "inside" is within its slice, "before" is locked until 13:00, and "after" has
        // passed its slice. "offday" runs every day except today.
        addSlice("Other days", "13:00", "14:00", listOf("com.example.offday"), days = 127 - (1 shl (Date().index() - 1)))
        val service = startService()

        fun open(pkg: String): String? {
            bringToFront("com.example.$pkg")
            // The lookup waits until the service has registered the package as the foreground one,
            // then reads the only overlay, or null when there is none.
            assertTrue(waitUntil { service.state.previousPackage == "com.example.$pkg" })
            return overlays().singleOrNull()?.let { view ->
                view.findViewById<TextView>(R.id.appNameLabel).text.toString() + " / " +
                        view.findViewById<TextView>(R.id.nextUnlockTimeLabel).text
            }
        }

        assertEquals("Before is Locked / Before will unlock from 13:00 to 14:00 today", open("before"))
        // Moving to an app within its slice leaves no overlay, so the earlier lock is removed.
        assertEquals(null, open("inside"))
        // A passed slice unlocks at the same time tomorrow.
        assertEquals("After is Locked / After will unlock from 10:00 to 11:00 tomorrow", open("after"))
        // Its only slice is not scheduled today, and the app gets no overlay.
        assertEquals(null, open("offday"))
    }

    @Test
    fun aSliceThatStartsNowPostsItsUnlockNotificationOnlyWithTheNotifyOption() {
        addSlice("Lunch", "12:00", "13:30", listOf(), notify = true)
        // Both slices start at 12:00, but only Lunch has the notify option.
        addSlice("Break", "12:00", "12:30", listOf())
        // Starting at 11:59 puts the service's first check before either slice.
        clockAt("11:59:00")
        bringToFront("com.example.home")
        val service = startService()
        assertTrue(waitUntil { service.state.previousPackage == "com.example.home" })
        val until = System.currentTimeMillis() + 5000 // until the poll loop queues its next check
        // Real time passes until the main looper holds pending work, which is the poll loop's next
        // check. Only then is the clock moved to 12:00, so that check runs at the new time.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < until) Thread.sleep(20)
        clockAt("12:00:00")
        shadowOf(Looper.getMainLooper()).idle()

        val unlocked = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { it.channelId == "timesliceNotifyChannel" }.map { texts(it, R.id.title, R.id.description) }
        // Only Lunch posts a notification; 12:00 to 13:30 is shown as "1h 30m".
        assertEquals(listOf(listOf("Lunch got unlocked", "For next 1h 30m")), unlocked)
    }

    @Test
    fun userPresentRecordsOneUnlockPerTwoSeconds() {
        startService()
        repeat(2) { app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT)) }
        shadowOf(Looper.getMainLooper()).idle()
        // Two broadcasts within the same moment store only one unlock.
        assertEquals(1, PhoneUnlockRepo(app).getAll().size)

        // Sleeping 2.1 s of real time passes the two-second window, so the next broadcast is
        // stored.
        Thread.sleep(2100)
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, PhoneUnlockRepo(app).getAll().size)
    }
}
