/*
 * Shows instructions for PIN settings and then replaces itself with PinLockSettingsActivity. Both
 * the "got it" button and the toolbar Up button start the settings screen and finish this one, so
 * Back does not return to the instructions.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity

class PinLockInstructionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_lock_instruction)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setUp("PIN Settings Instructions")

        // Finishing right after starting the settings screen removes this screen from the back
        // stack.
        findViewById<Button>(R.id.gotItButton).setOnClickListener {
            startActivity(Intent(this@PinLockInstructionActivity, PinLockSettingsActivity::class.java))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up opens the settings screen instead of just closing, matching the button's path.
        if (item.itemId == android.R.id.home) {
            startActivity(Intent(this, PinLockSettingsActivity::class.java))
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
