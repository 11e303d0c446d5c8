/*
 * Lets the user create a PIN lock by entering the same PIN twice, then saves it and moves to
 * PinLockInstructionActivity. While the screen is in the foreground, it keeps showing a
 * non-cancelable PermissionRequiredDialog until overlay drawing is allowed. done drives the
 * two-pass entry with pin and isReenter, and updates the label, field and button between passes.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivitySetPinBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin
import com.poovam.pinedittextfield.SquarePinField

class SetPinActivity : BaseActivity(), SetPinInterface {

    lateinit var binding: ActivitySetPinBinding

    /**
     * Holds the first-pass entry. It stays set after a mismatch, so every later confirmation
     * attempt is compared against it.
     */
    private var pin = ""
    /**
     * This is false on the first pass and true on the confirmation pass. Nothing in this class
     * sets it back to false.
     */
    private var isReenter = false
    /**
     * Kept so that onResume can tell whether its own dialog is still showing.
     */
    private var permissionDialog: PermissionRequiredDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pin)
        binding.handler = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setUp(getString(R.string.set_pin_lock))
    }

    override fun onResume() {
        super.onResume()
        // canDrawOverlays exists only from API 23, so older versions always get the dialog. This
        // runs on every resume, so the check repeats after returning from system settings; a
        // dialog still showing is not shown twice.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(this)) && permissionDialog?.isShowing != true) {
            val dialog = PermissionRequiredDialog(this)
            permissionDialog = dialog
            // Because the dialog is not cancelable, Back and touches outside it leave it open.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun cancel() {
        finish()
    }

    // The PIN is entered twice; it is saved only when both entries match.
    override fun done() {
        val entry = findViewById<SquarePinField>(R.id.pinField).text.toString()
        // An empty field is rejected on either pass without changing any state, so an empty
        // confirmation is not counted as a mismatch.
        if (entry.isEmpty()) {
            toast("Enter PIN!!")
        } else if (!isReenter) {
            pin = entry
            findViewById<TextView>(R.id.enterPinLabel).text = getString(R.string.reenter_pin)
            findViewById<SquarePinField>(R.id.pinField).setText("")
            findViewById<Button>(R.id.doneButton).text = getString(R.string.done)
            isReenter = true
        } else {
            // For example, if the first pass stored "1234", entering "1243" clears the field and
            // shows a toast, while entering "1234" saves the PIN.
            if (findViewById<SquarePinField>(R.id.pinField).text.toString() != pin) {
                findViewById<SquarePinField>(R.id.pinField).setText("")
                toast("PINs don't match")
            } else {
                setParentalLockPin(pin)
                startActivity(Intent(this, PinLockInstructionActivity::class.java))
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
