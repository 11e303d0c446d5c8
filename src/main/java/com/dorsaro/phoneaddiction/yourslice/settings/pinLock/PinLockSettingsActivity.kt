/*
 * Settings screen for a PIN lock that is already set, with two paths out. One turns the lock off
 * after the user confirms in a bottom sheet; the other moves to ChangePinActivity. Both paths end
 * by finishing this activity.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityPinLockSettingsBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin

class PinLockSettingsActivity : BaseActivity(), ParentalControlOptionsInterface {

    lateinit var binding: ActivityPinLockSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pin_lock_settings)
        binding.handler = this
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setUp("PIN Lock Settings")
    }

    override fun turnOffLock() {
        // The lambda runs only if the user confirms in the dialog. It stores an empty PIN through
        // setParentalLockPin and then closes this screen.
        TurnOffLockConfirmationDialog(this) {
            setParentalLockPin("")
            finish()
        }.show()
    }

    override fun navChangePin() {
        startActivity(Intent(this, ChangePinActivity::class.java))
        // Because this screen finishes, pressing Back on the change screen does not return here.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            else -> {
            }
        }
        // Up closes the screen. Every item, Up included, is still passed to super, and super's
        // result is what gets returned.
        return super.onOptionsItemSelected(item)
    }
}
