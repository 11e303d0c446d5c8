/*
 * Runs a two-step PIN change. The first valid entry is held in memory, and the screen relabels
 * itself to ask for confirmation. A matching second entry is saved with setParentalLockPin, and
 * the user moves on to PinLockInstructionActivity. Entries that are empty or equal to the stored
 * PIN are rejected at either step, and each resume checks overlay permission and shows a blocking
 * dialog when it is missing.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityChangePinBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin
import kotlinx.android.synthetic.main.activity_change_pin.*

class ChangePinActivity : BaseActivity(), SetPinInterface {

    // False while the first entry is collected. It is set once the first PIN is accepted and never
    // reset, so a mismatch keeps the user on the confirmation step.
    private var isReenter: Boolean = false
    // Holds the accepted first entry for comparison with the confirmation.
    private var pin: String = ""
    // Kept so onResume can tell whether the dialog is already showing and not stack another one.
    private var permissionDialog: PermissionRequiredDialog? = null
    lateinit var binding: ActivityChangePinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin)
        binding.handler = this

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setUp(getString(R.string.change_pin))
        }

    }

    override fun onResume() {
        super.onResume()

        // Overlay permission is required. Below API 23 the first condition is false, so the
        // non-cancelable dialog is shown there too, once while it is showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this) || permissionDialog?.isShowing == true) {

        } else {
            permissionDialog = PermissionRequiredDialog(this).apply {
                setCancelable(false)
                show()
            }
        }
    }

    override fun cancel() {
        finish()
    }

    override fun done() {
        val entry = pinField.text.toString()
        if (entry.isEmpty()) {
            // fill pin
            toast("Enter PIN!!")
        } else if (entry == getParentalLockPin()) {
            // Reusing the current PIN is refused at both steps, because this check runs before the
            // isReenter branch.
            toast("Enter a new PIN!!")
            pinField.setText("")
        } else if (!isReenter) {
            pin = entry
            enterPinLabel.text = getString(R.string.confirm_new_pin)
            pinField.setText("")

            doneButton.text = getString(R.string.done)

            isReenter = true
        } else {
            // Reads the same text as entry. For example, 1234 followed by 1243 clears the field
            // and stays on confirmation.
            if (pinField.text.toString() != pin) {
                pinField.setText("")
                toast("PINs don't match")
            } else {

                setParentalLockPin(pin)
                startActivity(Intent(this, PinLockInstructionActivity::class.java))

                // Finishing removes this screen, so pressing back from the instruction screen does
                // not return to PIN entry.
                finish()

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
