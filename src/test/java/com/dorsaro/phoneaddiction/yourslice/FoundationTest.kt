/*
 * Checks two app-wide foundations under Robolectric. Starting the application registers exactly
 * three notification channels with the listed ids. The PIN-lock intro dialog inflates through its
 * view binding, and clicking its second button calls back and closes the dialog. The dialog test
 * finds buttons with a recursive walk, because they can sit inside nested layouts under the root.
 */
package com.dorsaro.phoneaddiction.yourslice

import android.app.Activity
import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import org.robolectric.RuntimeEnvironment
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.PinLockIntroDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    @Test
    fun applicationCreatesItsThreeNotificationChannels() {
        // Robolectric creates the application before the test, so the channels registered at
        // startup already exist. Comparing sets ignores order, but any extra or missing id still
        // fails.
        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(NotificationManager::class.java)
        assertEquals(setOf("offerChannel", "appUsageChannel", "timesliceNotifyChannel"),
            manager.notificationChannels.map { it.id }.toSet())
    }

    @Test
    fun dialogInflatesThroughItsBindingAndItsButtonCallsBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var gotIt = false
        val dialog = PinLockIntroDialog(activity) { gotIt = true }
        dialog.show()
        // Runs the work that show() posted to the main thread before the dialog's views are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Collects Buttons at any depth, in depth-first order under each child of the root, so
        // index 1 is the second button in layout order.
        val buttons = (dialog.binding.root as LinearLayout).let { root ->
            (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) }.filterIsInstance<Button>()
        }
        // the second button is "got it"
        buttons[1].performClick()
        // Lets the dismissal caused by the click finish before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(gotIt)
        assertFalse(dialog.isShowing)
    }

    /**
     * Returns the view followed by all its descendants, depth first; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun allViews(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: listOf())
}
