/*
 * Lets the user pick the sticky notification option. The data-binding layout receives this
 * activity as its handler and the stored option as its type. A selection updates the bound type,
 * stores it and sends the update broadcast.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityNotificationOptionBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getNotificationOption
import com.dorsaro.phoneaddiction.yourslice.preference.setNotificationOption
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

class NotificationOptionActivity : BaseActivity(), NotificationOptionInterface {

    private lateinit var binding: ActivityNotificationOptionBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this,window)
        // DataBindingUtil sets the content view and also returns the binding, so the toolbar
        // lookup below finds its view.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_notification_option)
        // Setting the handler lets the layout call onOptionSelected, and type gives the layout the
        // stored option.
        binding.handler = this
        binding.type = getNotificationOption(this)

        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        if(actionBar != null){
            actionBar.setUp("Sticky Notification Options")
        }


    }

    override fun onOptionSelected(type: Int) {
        // The binding is updated first so the screen shows the choice, then the choice is stored.
        // The broadcast intent carries only the action, with no extras or target component.
        binding.type = type
        setNotificationOption(this, type)
        //send broadcast
        val updateIntent = Intent()
        updateIntent.action = UPDATE_NOTIFICATION_BROADCAST_KEY
        sendBroadcast(updateIntent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
