/*
 * Walks IntroActivity's pager through its two permission pages. Usage access starts as
 * MODE_DEFAULT and the overlay permission as not granted. Two taps reach page 2, where only the
 * disabled next button shows, and tapping it stays put. Usage access is then granted after the
 * settings intent, and a pause and resume stand in for returning from settings. The same happens
 * for the overlay permission on page 3. After that the button reads Done, opens
 * FirstTimesliceActivity, records the intro permission and finishes the activity.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.app.AppOpsManager
import android.os.Looper.getMainLooper
import android.provider.Settings
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.isIntroPermissionGiven
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun permissionPagesHoldNextUntilTheUserGivesThePermissionThenDoneOpensTheFirstTimeslice() {
        // a new install: no usage access (Robolectric would allow it), no overlay permission
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // Set before setup, so the activity's first permission check sees usage access as missing.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        val controller = Robolectric.buildActivity(IntroActivity::class.java).setup()
        val intro = controller.get()
        val binding = intro.binding
        // Taps a button inside the given page's fragment view, then runs the work it posted to the
        // main thread.
        fun tap(page: Int, button: Int) {
            intro.fragments[page].requireView().findViewById<android.view.View>(button).performClick()
            shadowOf(getMainLooper()).idle()
        }
        // The first two pages need no permission, so two taps reach page 2.
        binding.activeNextButtonLayout.performClick()
        binding.activeNextButtonLayout.performClick()
        assertEquals(2, binding.container.currentItem)
        assertFalse(binding.activeNextButtonLayout.isShown)
        // The idle makes sure any page change this tap posted would have run before the position
        // is checked.
        binding.disabledNextButtonLayout.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(2, binding.container.currentItem)

        tap(2, R.id.permissionButton)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(intro).nextStartedActivity.action)
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming is the return from settings; only after it does the active next
        // button work.
        controller.pause().resume()
        binding.activeNextButtonLayout.performClick()
        assertEquals(3, binding.container.currentItem)
        assertFalse(binding.activeNextButtonLayout.isShown)
        binding.disabledNextButtonLayout.performClick()
        // Null: the disabled button on page 3 starts nothing either.
        assertNull(shadowOf(intro).nextStartedActivity)

        tap(3, R.id.overlayPermissionButton)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(intro).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        assertEquals("Done", binding.nextButton.text.toString())
        binding.activeNextButtonLayout.performClick()
        assertEquals(FirstTimesliceActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(isIntroPermissionGiven(app))
        assertTrue(intro.isFinishing)
    }
}
