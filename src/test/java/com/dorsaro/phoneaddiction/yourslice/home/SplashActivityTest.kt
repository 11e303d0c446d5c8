/*
 * Drives SplashActivity through its two routes. A new user goes to IntroActivity, gets an install
 * date stored and starts no service. A returning user has the intro-permission and first-timeslice
 * flags set and NotificationService in the enabled listener list. That user gets the service
 * started and lands on DashboardActivity. route polls for the started activity, because the choice
 * is made on a background thread after a delay.
 */
package com.dorsaro.phoneaddiction.yourslice.home

import android.content.ComponentName
import android.content.Intent
import android.os.Looper.getMainLooper
import android.provider.Settings
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.intro.IntroActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getInstallDate
import com.dorsaro.phoneaddiction.yourslice.service.NotificationService
import com.dorsaro.phoneaddiction.yourslice.util.setFirstTimesliceCreated
import com.dorsaro.phoneaddiction.yourslice.util.setIntroPermissionGiven
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    // the splash routes after 4 s on a background thread
    private fun route(splash: SplashActivity): Intent {
        // Polls up to 100 times with 100 ms sleeps, about 10 s, which leaves margin over the 4 s
        // delay. Each pass runs work posted to the main thread, then returns the first started
        // activity.
        repeat(100) {
            Thread.sleep(100)
            shadowOf(getMainLooper()).idle()
            shadowOf(splash).nextStartedActivity?.let { return it }
        }
        // Reached only when no activity was started within about 10 s.
        throw AssertionError("the splash started nothing")
    }

    @Test
    fun newUserGoesToTheIntroWithoutTheNotificationService() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(IntroActivity::class.java.name, route(splash).component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(app.getInstallDate().isNotEmpty())
        // Null means setup started no service at all.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun returningUserWithListenerAccessGoesToTheDashboardAndStartsTheNotificationService() {
        setIntroPermissionGiven(app)
        setFirstTimesliceCreated(app)
        // Writing the service's flattened component name into this secure setting is what grants
        // it notification-listener access here.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationService::class.java).flattenToString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Checked before route() is called, so the service is started during setup, ahead of the
        // delayed routing.
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals(DashboardActivity::class.java.name, route(splash).component!!.className)
    }
}
