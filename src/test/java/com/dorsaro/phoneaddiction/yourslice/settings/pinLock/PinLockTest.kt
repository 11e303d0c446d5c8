/*
 * Runs the parental PIN screens end to end under Robolectric, starting either from a PIN saved
 * directly in preferences or from none. Screens are opened from the Intents their predecessors
 * started, and PINs are typed into pinField and submitted with doneButton. After each step the
 * test checks the toast, the label, the stored PIN and whether the screen finishes. The paths
 * covered are first-time setup with its intro dialog and confirmation, changing the PIN, entering
 * it for a result from settings or from a dashboard timeslice, turning the lock off, and the
 * forgotten-PIN purchase dialog. The entry screen reports its mode through arg_pin_screen, and the
 * caller acts only on the mode it asked for.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.preference.getResetPinFlag
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.settings.SettingActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper 100 ms and runs what is due, so click handlers that post work
     * finish before the checks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))


    /**
     * Checks that the started Intent names the expected class, then builds the activity through
     * setup.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Same as click, but for views that live in a dialog's own window.
     */
    private fun clickIn(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Typing into the field and pressing done is how every test here submits a PIN.
     */
    private fun enter(activity: Activity, pin: String) {
        activity.findViewById<EditText>(R.id.pinField).setText(pin)
        click(activity, R.id.doneButton)
    }

    private fun field(activity: Activity) = activity.findViewById<EditText>(R.id.pinField).text.toString()

    @Test
    fun setPinFromSettingsIsEnteredTwiceThenTheInstructionsLeadToTheLockSettings() {
        val settings = open(SettingActivity::class.java)
        // With no PIN stored, the lock row shows the intro dialog instead of asking for a PIN.
        click(settings, R.id.pinLockView)
        clickIn(ShadowDialog.getLatestDialog() as PinLockIntroDialog, R.id.gotItButton)
        val setPin = open(SetPinActivity::class.java, shadowOf(settings).nextStartedActivity)
        // The set screen asks for a permission as soon as it opens, since this test grants no
        // overlay permission.
        assertTrue(ShadowDialog.getLatestDialog() is PermissionRequiredDialog && ShadowDialog.getLatestDialog().isShowing)

        // An empty PIN only raises a toast.
        enter(setPin, "")
        assertEquals("Enter PIN!!", ShadowToast.getTextOfLatestToast())
        // The first entry is held, the label switches to the re-enter prompt, and the field is
        // emptied for the second entry.
        enter(setPin, "1234")
        assertEquals(setPin.getString(R.string.reenter_pin), setPin.findViewById<TextView>(R.id.enterPinLabel).text)
        assertEquals("", field(setPin))
        // A matching second entry saves the PIN and closes the screen, which then starts the
        // instructions.
        enter(setPin, "1234")
        assertEquals("1234", app.getParentalLockPin())
        assertTrue(setPin.isFinishing)

        val instructions = open(PinLockInstructionActivity::class.java, shadowOf(setPin).nextStartedActivity)
        click(instructions, R.id.gotItButton)
        // The got-it button on the instructions leads to the lock settings.
        open(PinLockSettingsActivity::class.java, shadowOf(instructions).nextStartedActivity)
    }

    @Test
    fun aSecondEntryThatDiffersKeepsTheOldPinOnTheSetAndChangeScreens() {
        // An existing PIN that neither entry below matches.
        app.setParentalLockPin("1111")
        // Both screens apply the same rule when the second entry differs from the first.
        for (type in listOf(SetPinActivity::class.java, ChangePinActivity::class.java)) {
            val screen = open(type)
            enter(screen, "1234")
            enter(screen, "5678")
            // The mismatch empties the field, keeps 1111 and leaves the screen open for another
            // try.
            assertEquals("PINs don't match", ShadowToast.getTextOfLatestToast())
            assertEquals("", field(screen))
            assertEquals("1111", app.getParentalLockPin())
            assertFalse(screen.isFinishing)
        }
    }

    @Test
    fun changePinFromTheLockSettingsRefusesTheSamePin() {
        // Grants overlay permission, so ChangePinActivity opens without the permission dialog.
        ShadowSettings.setCanDrawOverlays(true)
        app.setParentalLockPin("1234")
        val lockSettings = open(PinLockSettingsActivity::class.java)
        click(lockSettings, R.id.changePinView)
        // The lock settings close as the change screen starts.
        assertTrue(lockSettings.isFinishing)
        val change = open(ChangePinActivity::class.java, shadowOf(lockSettings).nextStartedActivity)
        // with the overlay permission given, no permission dialog
        assertNull(ShadowDialog.getLatestDialog())

        // Reusing the stored PIN is refused with a toast, and the screen stays on its first step.
        enter(change, "1234")
        assertEquals("Enter a new PIN!!", ShadowToast.getTextOfLatestToast())
        // A new PIN moves the screen on to the confirm prompt.
        enter(change, "4321")
        assertEquals(change.getString(R.string.confirm_new_pin), change.findViewById<TextView>(R.id.enterPinLabel).text)
        enter(change, "4321")
        assertEquals("4321", app.getParentalLockPin())
        // After saving, the change screen also leads to the instructions.
        assertEquals(PinLockInstructionActivity::class.java.name, shadowOf(change).nextStartedActivity.component!!.className)
    }

    @Test
    fun theRightPinFromSettingsOpensTheLockSettingsAndAWrongOneIsCleared() {
        app.setParentalLockPin("1234")
        val settings = open(SettingActivity::class.java)
        click(settings, R.id.pinLockView)
        // With a PIN stored, the lock row asks for it through a request for a result with code
        // 3323.
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(3323, request.requestCode)
        // The same start is also queued among started activities; it is popped here so that the
        // null check below sees only later starts.
        shadowOf(settings).nextStartedActivity
        val enterPin = open(EnterPinActivity::class.java, request.intent)

        // An empty entry gets a different toast from a wrong one.
        enter(enterPin, "")
        assertEquals("Enter PIN", ShadowToast.getTextOfLatestToast())
        // A wrong PIN clears the field and leaves the screen open.
        enter(enterPin, "0000")
        assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast())
        assertEquals("", field(enterPin))
        assertFalse(enterPin.isFinishing)

        enter(enterPin, "1234")
        assertTrue(enterPin.isFinishing)
        // The right PIN finishes the screen with RESULT_OK and puts mode 3 in arg_pin_screen.
        assertEquals(Activity.RESULT_OK, shadowOf(enterPin).resultCode)
        val result = shadowOf(enterPin).resultIntent
        assertEquals(3, result.getIntExtra("arg_pin_screen", 0))
        // a result for another screen mode opens nothing
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("arg_pin_screen", 2))
        assertNull(shadowOf(settings).nextStartedActivity)
        // The real result, carrying mode 3, opens the lock settings.
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK, result)
        open(PinLockSettingsActivity::class.java, shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aTimesliceOnTheDashboardOpensAfterThePin() {
        app.setParentalLockPin("1234")
        var id = 0L
        // The insert runs on its own thread, and join makes sure id is set before the dashboard
        // opens.
        Thread { id = AppUsageDatabase.getInstance(app).timeSliceDao().insert(Timeslice().apply {
            name = "Reading"; startTime = "09:00"; endTime = "10:00"; scheduledDays = 0 }) }.apply { start(); join() }
        val dashboard = open(DashboardActivity::class.java)
        val list = dashboard.findViewById<RecyclerView>(R.id.otherSliceRecycler)
        // The slice list may still be empty right after setup, so the test waits for rows and then
        // clicks the last one.
        waitFor { list.childCount > 0 }
        list.getChildAt(list.childCount - 1).performClick()
        val request = shadowOf(dashboard).nextStartedActivityForResult
        // Opening a slice while a PIN is set goes through the PIN screen in mode 2.
        assertEquals(2, request.intent.getIntExtra("arg_pin_screen", 0))

        val enterPin = open(EnterPinActivity::class.java, request.intent)
        enter(enterPin, "1234")
        // The PIN screen's own result code and Intent are fed back to the dashboard, as the system
        // would deliver them.
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(enterPin).resultCode, shadowOf(enterPin).resultIntent)
        val update = shadowOf(dashboard).nextStartedActivity
        assertEquals(UpdateTimesliceActivity::class.java.name, update.component!!.className)
        // The update screen receives the id the insert returned.
        assertEquals(id, update.getLongExtra("arg_time_slice_id", 0))
    }

    @Test
    fun turningTheLockOffAsksFirstThenClearsThePin() {
        app.setParentalLockPin("1234")
        val lockSettings = open(PinLockSettingsActivity::class.java)
        click(lockSettings, R.id.turnOffLockView)
        // Dismissing the confirmation keeps both the PIN and the screen.
        clickIn(ShadowDialog.getLatestDialog(), R.id.dismissButton)
        assertEquals("1234", app.getParentalLockPin())
        assertFalse(lockSettings.isFinishing)

        click(lockSettings, R.id.turnOffLockView)
        val dialog = ShadowDialog.getLatestDialog() as TurnOffLockConfirmationDialog
        // Confirming clears the PIN to an empty string, closes the dialog and finishes the lock
        // settings.
        clickIn(dialog, R.id.doneButton)
        assertEquals("", app.getParentalLockPin())
        assertFalse(dialog.isShowing)
        assertTrue(lockSettings.isFinishing)
    }

    @Test
    fun forgotPinOffersThePaidResetAndTheUnpaidStoreKeepsThePin() {
        app.setParentalLockPin("1234")
        val enterPin = open(EnterPinActivity::class.java,
            Intent(app, EnterPinActivity::class.java).putExtra("arg_pin_screen", 3))
        click(enterPin, R.id.forgotPinButton)
        // The purchase dialog does not appear at once after the click, so the test waits for it.
        waitFor { ShadowDialog.getLatestDialog() is PurchasePinLockDialog }
        val purchase = ShadowDialog.getLatestDialog() as PurchasePinLockDialog
        assertTrue(purchase.isShowing)
        // Its done button only closes it here: with nothing bought, the reset flag stays off, the
        // PIN is kept and the entry screen stays open.
        clickIn(purchase, R.id.doneButton)
        assertFalse(purchase.isShowing)
        assertFalse(app.getResetPinFlag())
        assertEquals("1234", app.getParentalLockPin())
        assertFalse(enterPin.isFinishing)
    }
}
