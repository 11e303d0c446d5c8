/*
 * Developer screen that shows and edits the stored premium tier and a notification-service flag
 * through switches. Each switch starts from the stored value and writes every change back. The
 * three tier switches act as a radio group: turning one on turns the others off, which fires their
 * listeners and stores false for them. The fourth switch starts or stops NotificationService, and
 * it turns itself back off when the listener permission is missing.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem

import androidx.appcompat.widget.SwitchCompat

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.notification.EnableNotificationDialog
import com.dorsaro.phoneaddiction.yourslice.preference.getPreOreoFlag
import com.dorsaro.phoneaddiction.yourslice.preference.setPreOreoFlag
import com.dorsaro.phoneaddiction.yourslice.premium.isGoldUser
import com.dorsaro.phoneaddiction.yourslice.premium.isPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.premium.isSilverUser
import com.dorsaro.phoneaddiction.yourslice.premium.setGoldUser
import com.dorsaro.phoneaddiction.yourslice.premium.setPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.premium.setSilverUser
import com.dorsaro.phoneaddiction.yourslice.service.NotificationService
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

class DeveloperConsoleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this,window)
        setContentView(R.layout.activity_developer_console)
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setUp("Developer Console")
        }

        // States are set before any listener is attached, so this initial setup writes nothing
        // back.
        findViewById<SwitchCompat>(R.id.platinumSwitch).isChecked = isPlatinumUser()
        findViewById<SwitchCompat>(R.id.goldSwitch).isChecked = isGoldUser()
        findViewById<SwitchCompat>(R.id.silverSwitch).isChecked = isSilverUser()
        findViewById<SwitchCompat>(R.id.preOreoVersionCheck).isChecked = getPreOreoFlag()

        // Example: with gold on, checking platinum stores platinum true. Unchecking gold then runs
        // the gold listener, which stores gold false. Silver is already off, so its listener does
        // not fire, because a switch reports only real state changes.
        findViewById<SwitchCompat>(R.id.platinumSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            setPlatinumUser(this,isChecked)
            if(isChecked){
                findViewById<SwitchCompat>(R.id.goldSwitch).isChecked = false
                findViewById<SwitchCompat>(R.id.silverSwitch).isChecked = false
            }
        }

        findViewById<SwitchCompat>(R.id.goldSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            setGoldUser(this,isChecked)
            if(isChecked){
                findViewById<SwitchCompat>(R.id.platinumSwitch).isChecked = false
                findViewById<SwitchCompat>(R.id.silverSwitch).isChecked = false
            }
        }

        findViewById<SwitchCompat>(R.id.silverSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
            setSilverUser(this,isChecked)
            if(isChecked){
                findViewById<SwitchCompat>(R.id.goldSwitch).isChecked = false
                findViewById<SwitchCompat>(R.id.platinumSwitch).isChecked = false
            }
        }

        findViewById<SwitchCompat>(R.id.preOreoVersionCheck).setOnCheckedChangeListener { buttonView, isChecked ->
            setPreOreoFlag(isChecked)

            // The secure setting lists enabled notification listeners as flattened component
            // names. This service counts as permitted when its flattened name appears in that
            // string, and a null value means none are enabled.
            if(isChecked){
                val cn = ComponentName(this, NotificationService::class.java)
                val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
                val isPermitted =  flat != null && flat.contains(cn.flattenToString())
                // The service starts only when it is permitted and the device runs API 26 or
                // higher. Otherwise the dialog opens and the switch is unchecked, which reenters
                // this listener with false, stores false and calls stopService.
                if(isPermitted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    startService(Intent(this, NotificationService::class.java))
                }else{
                    EnableNotificationDialog(this).show()
                    findViewById<SwitchCompat>(R.id.preOreoVersionCheck).isChecked = false
                }
            }else{
                // Calling stopService on a service that is not running has no effect.
                stopService(Intent(this, NotificationService::class.java))
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes the screen on the up arrow, then still defers to the base handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
