/*
 * Shows the stored notifications as groups in a list and reloads them whenever an update broadcast
 * arrives. onCreate binds the layout, observes the view model's liveData, registers the receiver
 * and starts the first load. Each emission replaces the list adapter and toggles the empty label.
 * Deletes go straight to the view model, and onDestroy unregisters the receiver.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityNotificationBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.showNotificationInfoCard
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

/**
 * Blocked notifications grouped by day and app. Reloads when NotificationService records a new one.
 */
class NotificationActivity : BaseActivity() {

    lateinit var binding: ActivityNotificationBinding
    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Registered in onCreate and unregistered in onDestroy, so reloads happen only while this
     * screen exists.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.loadNotifications()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setUp("Notifications")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Each emission builds a new adapter from fresh mutable copies of the group lists, so the
        // adapter never holds the view model's own lists.
        viewModel.liveData.observe(this, Observer { groups ->
            binding.recyclerView.adapter = NotificationGroupAdapter(this, groups.map { Pair(it.first, it.second.toMutableList()) }.toMutableList())
            showEmptyLabel(groups.isEmpty())
        })
        registerReceiver(updateReceiver, IntentFilter(UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY))
        viewModel.loadNotifications()

        // showNotificationInfoCard clears its flag on read, so the dialog appears only the first
        // time this screen is ever opened.
        if (showNotificationInfoCard()) NotificationInfoDialog(this).show()
    }

    override fun onDestroy() {
        unregisterReceiver(updateReceiver)
        super.onDestroy()
    }

    private fun showEmptyLabel(empty: Boolean) {
        binding.emptyLabel.visibility = if (empty) View.VISIBLE else View.GONE
    }

    /**
     * Only forwards the id to the view model; this method does not touch the adapter.
     */
    fun deleteNotification(id: Long) {
        viewModel.deleteNotification(id)
    }

    fun deleteNotificationGroup(key: String) {
        viewModel.deleteNotificationGroup(key)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
