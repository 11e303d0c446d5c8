/*
 * Edits one existing time slice: the state is loaded by id through the view model on first resume
 * and drawn by an observer, and the user moves apps between two lists, picks times, days and
 * color, then saves or deletes. All edits go straight into the shared viewModel.state. Adapter
 * callbacks and dialogs change it and then call notifyAdapters or showRepeatDays to redraw. Saving
 * checks the name, times, selected apps and overlaps, copies the checkbox values into the time
 * slice, then updates, broadcasts and leaves. binding.lockFlag, set by the observer, blocks
 * changes to times, days, color and deletion, and leaving may first show an interstitial ad.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.update

import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityUpdateTimesliceBinding
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.hours
import com.dorsaro.phoneaddiction.yourslice.extension.minutes
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.notification.EnableNotificationDialog
import com.dorsaro.phoneaddiction.yourslice.notification.ExtraPermissionDialog
import com.dorsaro.phoneaddiction.yourslice.preference.getPreOreoFlag
import com.dorsaro.phoneaddiction.yourslice.preference.showExtraPermissionCounter
import com.dorsaro.phoneaddiction.yourslice.premium.decrementInterstitialAdCounter
import com.dorsaro.phoneaddiction.yourslice.premium.isGoldUser
import com.dorsaro.phoneaddiction.yourslice.premium.isPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.premium.PurchasePremiumDialog
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.service.NotificationService
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.TimesliceOtherAppAdapter
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.TimesliceSelectedAppAdapter
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.ColorDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.DefaultDaysDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.LockSettingsConfirmationDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isTimesliceLocked
import com.dorsaro.phoneaddiction.yourslice.util.ARG_TIME_SLICE_ID
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.categoryColors
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import com.dorsaro.phoneaddiction.yourslice.util.getRepeatDaysText
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.show
import com.dorsaro.phoneaddiction.yourslice.util.extension.loadBannerAd
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar
import com.dorsaro.phoneaddiction.yourslice.util.extension.showInterstitialAd

import kotlinx.android.synthetic.main.activity_update_timeslice.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import java.util.Calendar
import java.util.Date

/**
 * Implements the UpdateTimesliceInterface callbacks; the layout reaches them through
 * binding.handler, which onCreate sets.
 */
class UpdateTimesliceActivity : BaseActivity(), UpdateTimesliceInterface {
    private lateinit var binding: ActivityUpdateTimesliceBinding
    /**
     * Stays null unless showInterstitialAd allowed loading in onCreate; onBackPressed branches on
     * this.
     */
    private var interstitialAd: PublisherInterstitialAd? = null

    val viewModel: UpdateTimesliceViewModel by viewModels()
    /**
     * A tap in the other-apps list moves that app into the selected list. Without Platinum or Gold
     * the cap is five: with five already selected, 5 >= 5 holds and the purchase dialog opens
     * instead of a sixth move.
     */
    private val otherAppAdapter = TimesliceOtherAppAdapter {
        if (viewModel.state.selectedApps.size >= 5 && !isPlatinumUser() && !isGoldUser()) {
            PurchasePremiumDialog(
                this,
                "Unlock Platinum or Gold premium version to add more than five apps in one timeslice."
            ).show()
        } else {
            viewModel.state.otherApps.remove(it)
            viewModel.state.selectedApps.add(it)
            // Passes the moved app's category id to the other-apps adapter; full redraws pass -1
            // instead.
            notifyAdapters(it.appCategory)
        }
    }
    /**
     * The reverse move, from the selected list back to the other list, has no cap.
     */
    private val selectedAppAdapter = TimesliceSelectedAppAdapter {
        viewModel.state.otherApps.add(it)
        viewModel.state.selectedApps.remove(it)
        notifyAdapters(it.appCategory)
    }
    /**
     * Records which label the shared picker callback writes to; onTimeClicked sets it before the
     * dialog opens.
     */
    private var isStartTime: Boolean = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        // The content view must be set before the synthetic view references below (toolbar,
        // adView, blockNotificationCheck) are used.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_timeslice)
        binding.handler = this
        setSupportActionBar(toolbar)
        supportActionBar?.setUp("Time Slice")
        // The observer is registered before onResume triggers the first load, so the first state
        // emitted is rendered.
        subscribeObserver()
        initRecycler()
        adView.loadBannerAd(this)
        // Hides or shows the block-notification option according to the stored flag from
        // getPreOreoFlag().
        blockNotificationCheck.isGone(getPreOreoFlag())
        loadInterstitialAd()
    }

    override fun onResume() {
        super.onResume()
        // State is loaded once; back from another screen, such as the system's settings, the
        // user's unsaved edits stay. A missing extra gives id 0.
        if (viewModel.observable.value != null) return
        // The spinner stays up and the content hidden until the observer renders the loaded state.
        progressHud.show()
        nestedScrollView.hide()
        viewModel.loadState(intent.getLongExtra(ARG_TIME_SLICE_ID, 0L))
    }

    /**
     * On each emission the whole screen is rebuilt from viewModel.state. Only the lock check reads
     * the emitted state directly.
     */
    private fun subscribeObserver() {
        viewModel.observable.observe(this, Observer { state ->
            titleField.setText(viewModel.state.timeslice.name)
            startTimeLabel.text = viewModel.state.timeslice.startTime
            endTimeLabel.text = viewModel.state.timeslice.endTime
            notifyCheck.isChecked = viewModel.state.timeslice.notifyFlag
            blockNotificationCheck.isChecked = viewModel.state.timeslice.notificationFlag
            lockSettingsCheck.isChecked = viewModel.state.timeslice.lockFlag
            // Null until the first emission. Later checks compare it with true, so a null value
            // counts as unlocked.
            binding.lockFlag = state.timeslice.isTimesliceLocked()
            colorView.background = ContextCompat.getDrawable(
                this,
                categoryColors[viewModel.state.timeslice.resId]
            )
            nestedScrollView.show()
            // Redraws both lists; -1 passes no specific category.
            notifyAdapters(-1)
            showRepeatDays()
            initSortSpinner()
            // The lock checkbox gets a listener only when the slice is not locked.
            if (binding.lockFlag != true) {
                lockSettingsCheck.setOnCheckedChangeListener { _, isChecked ->
                    if (!viewModel.state.timeslice.lockFlag && isChecked) {
                        LockSettingsConfirmationDialog(this) {
                            viewModel.state.timeslice.lockFlag = true
                            lockSettingsCheck.isChecked = true
                        }.show()
                        lockSettingsCheck.isChecked = false
                    } else
                        viewModel.state.timeslice.lockFlag = false
                }
            }
            // Sleeps 100 ms on a background thread, then dismisses the progress spinner on the UI
            // thread.
            doAsync {
                Thread.sleep(100)
                uiThread { progressHud.dismiss() }
            }
        })
    }

    /**
     * Runs on every observer emission, so it replaces the adapter and listener each time. Any
     * selection regroups the other-apps list.
     */
    fun initSortSpinner() {
        val sortOptions = resources.getStringArray(R.array.sort_options)
        val layout = R.layout.support_simple_spinner_dropdown_item
        val adapter =
            ArrayAdapter(this, layout, sortOptions)
                .apply { setDropDownViewResource(layout) }
        sortSpinner.adapter = adapter
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) = notifyAdapters(-1)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The selected apps are shown in a four-column grid. Nested scrolling is off on both lists
     * because they scroll together inside nestedScrollView.
     */
    private fun initRecycler() = with(otherAppRecycler) {
        layoutManager = LinearLayoutManager(this@UpdateTimesliceActivity)
        adapter = otherAppAdapter
        isNestedScrollingEnabled = false
        selectedAppRecycler.apply {
            layoutManager = GridLayoutManager(this@UpdateTimesliceActivity, 4)
            adapter = selectedAppAdapter
            isNestedScrollingEnabled = false
        }
    }

    /**
     * With an ArrayAdapter, selectedItemId equals the position. Position 1 gives one unnamed group
     * sorted by name. Position 2 gives one group sorted by usageLimit, highest first. Anything
     * else groups by category.
     */
    fun notifyAdapters(categoryId: Long) {
        val categories = when {
            sortSpinner.selectedItemId == 1L -> listOf(
                CategoryModel() to viewModel.state.otherApps.sortedBy { it.name }
            )
            sortSpinner.selectedItemId == 2L -> listOf(
                CategoryModel() to viewModel.state.otherApps.sortedByDescending { it.usageLimit }
            )
            else -> {
                // Example: apps A(cat 3), B(cat 7, not in categoryMap) and C(cat 3) give [(cat 3,
                // [A, C]), (CategoryModel(), [B])]. Groups keep the order in which they first
                // appear.
                val categoryMap = mutableMapOf<CategoryModel, MutableList<AppSettings>>()
                viewModel.state.otherApps.forEach {
                    val category = viewModel.state.categoryMap[it.appCategory] ?: CategoryModel()
                    categoryMap.getOrPut(category) { mutableListOf() }.add(it)
                }
                categoryMap.toList()
            }
        }
        // The selected list is shown as it is, with no sorting or grouping.
        selectedAppAdapter.notifyDataSetChanged(
            viewModel.state.selectedApps,
            viewModel.state.timeslices,
            binding.lockFlag ?: false
        )
        otherAppAdapter.notifyDataSetChanged(
            categories,
            viewModel.state.timeslices,
            binding.lockFlag ?: false,
            categoryId
        )
    }

    override fun addButtonClicked() {
        // An empty name, or a name equal to the original's automatic "start - end" text, is
        // rebuilt from the current times. Example: original 09:00 and 10:00, end changed to 11:00,
        // so the name becomes "09:00 - 11:00".
        viewModel.state.timeslice.apply {
            name = titleField.text.toString().trim()
            if (name.isEmpty() || name == viewModel.state.timesliceCopy.let {
                    "${it.startTime} - ${it.endTime}"
                })
                name = "$startTime - $endTime"
        }
        if (viewModel.state.timeslice.startTime.isEmpty() || viewModel.state.timeslice.endTime.isEmpty()) {
            toast("Enter Time Interval")
            return
        }
        if (viewModel.state.selectedApps.isEmpty()) {
            toast("Select at least one app!")
            return
        }

        // Overlap in time alone is allowed. Saving stops only when an overlapping slice also holds
        // one of the selected packages, and only the first such app found is reported.
        val overlappingTimeslice = viewModel.overlappingTimeslice
        if (overlappingTimeslice.isNotEmpty()) {
            for (slice in overlappingTimeslice) {
                for (app in viewModel.state.selectedApps) {
                    if (slice.apps.contains(app.packageName)) {
                        val appName = getAppName(this, app.packageName)
                        Toast.makeText(
                            this,
                            "$appName is overlapping in ${slice.name} timeslice",
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }
            }
        }
        // The checkbox states reach the model only here, at save time.
        viewModel.state.timeslice.apply {
            notifyFlag = notifyCheck.isChecked
            notificationFlag = blockNotificationCheck.isChecked
            lockFlag = lockSettingsCheck.isChecked
        }
        // The update comes first, then the broadcast so listeners can pick up the change, then
        // leaving, which may pass through the interstitial.
        viewModel.updateTimeslice()
        sendUpdateTimesliceBroadcast()
        onBackPressed()
    }

    /**
     * An implicit broadcast that carries only the action, with no extras.
     */
    private fun sendUpdateTimesliceBroadcast() {
        Intent().apply {
            action = UPDATE_NOTIFICATION_BROADCAST_KEY
            sendBroadcast(this)
        }
        log("sendUpdateTimesliceBroadcast() triggered")
    }

    /**
     * Only ticking needs a check. Access counts as granted when the secure setting's listener list
     * contains this service's flattened component name. Without access the box is unticked and the
     * enable dialog is shown.
     */
    override fun onBlockNotificationCheckChanged(checked: Boolean) {
        if (checked) {
            val cn = ComponentName(this, NotificationService::class.java)
            val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
            val accessGranted = flat != null && flat.contains(cn.flattenToString())
            if (!accessGranted) {
                blockNotificationCheck.isChecked = false
                EnableNotificationDialog(this).show()
            } else {
                // The extra-permission dialog depends on showExtraPermissionCounter(). The service
                // is started in either case.
                if (showExtraPermissionCounter()) ExtraPermissionDialog(this).show()
                Intent(this, NotificationService::class.java).apply {
                    startService(this)
                }
            }
        }
    }

    /**
     * Ignored while locked.
     */
    override fun onTimeClicked(isStartTime: Boolean) {
        if (binding.lockFlag == true) return
        this.isStartTime = isStartTime
        if (isStartTime) showTimePicker("Start Time")
        else showTimePicker("End Time")
    }

    /**
     * The days dialog returns -1 for the custom-days choice. Only Platinum users get the
     * custom-days editor; anyone else gets the purchase dialog.
     */
    override fun scheduleDaysClicked() {
        if (binding.lockFlag == true) return
        DefaultDaysDialog(this, viewModel.state.timeslice.scheduledDays) {
            if (it == -1) {
                if (isPlatinumUser())
                    CustomDaysDialog(this, viewModel.state.timeslice.scheduledDays) {
                        viewModel.state.timeslice.scheduledDays = it
                        showRepeatDays()
                    }.show()
                else PurchasePremiumDialog(
                    this,
                    "Unlock Platinum premium version to create timeslices on custom days."
                ).show()
            } else {
                viewModel.state.timeslice.scheduledDays = it
                showRepeatDays()
            }
        }.show()
    }

    override fun onColorClicked() {
        if (binding.lockFlag == true) return
        // The choice is stored as an index into categoryColors and shown at once on colorView.
        ColorDialog(this, viewModel.state.timeslice.resId) {
            viewModel.state.timeslice.resId = it
            with(colorView) {
                background = ContextCompat.getDrawable(this@UpdateTimesliceActivity, categoryColors[it])

            }
        }.show()
    }

    private fun showTimePicker(title: String) {
        // The picker opens at the current clock time, not at the slice's stored time.
        val hour = Date().hours()
        val minute = Date().minutes()

        val mTimePicker =
            TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, pickedHour, pickedMinute ->
                val cal = Calendar.getInstance()
                cal.apply {
                    set(Calendar.HOUR_OF_DAY, pickedHour)
                    set(Calendar.MINUTE, pickedMinute)
                    set(Calendar.SECOND, 0)
                }
                if (isStartTime) {
                    viewModel.state.timeslice.startTime = cal.time.HHmm()
                    startTimeLabel.text = viewModel.state.timeslice.startTime
                } else {
                    viewModel.state.timeslice.endTime = cal.time.HHmm()
                    endTimeLabel.text = viewModel.state.timeslice.endTime
                }
            }, hour, minute, false)
        mTimePicker.setTitle(title)
        mTimePicker.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_update_time_slice, menu)
        return super.onCreateOptionsMenu(menu)
    }

    fun showRepeatDays() {
        scheduleDaysField.text =
            getRepeatDaysText(viewModel.state.timeslice.scheduledDays)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // The menu's add action runs the same save checks as the button.
            R.id.addAction -> addButtonClicked()
            // Deleting needs confirmation and is refused while locked. It then broadcasts and
            // leaves, like a save.
            R.id.deleteAction -> {
                if (binding.lockFlag != true) {
                    TimesliceDeleteConfirmationDialog(this) {
                        viewModel.delete()
                        sendUpdateTimesliceBroadcast()
                        onBackPressed()
                    }.show()
                } else toast("Timeslice is locked!!")
            }
        }
        // Always returns the superclass result, whichever item was handled.
        return super.onOptionsItemSelected(item)
    }

    /**
     * With no ad, back works as usual. A loaded ad is shown, and its onAdOpened finishes the
     * activity, so back is not passed on. An ad that has not loaded decrements the ad counter
     * before going back.
     */
    override fun onBackPressed() {
        if (interstitialAd == null) {
            super.onBackPressed()
        } else {
            if (interstitialAd!!.isLoaded) interstitialAd?.show()
            else {
                decrementInterstitialAdCounter(applicationContext)
                super.onBackPressed()
            }
        }
    }

    private fun loadInterstitialAd() {
        if (showInterstitialAd(applicationContext)) {
            interstitialAd = PublisherInterstitialAd(applicationContext)
            interstitialAd?.adUnitId = resources.getString(R.string.timeslice_interstitial)
            interstitialAd?.loadAd(PublisherAdRequest.Builder().build())
            // Only onAdOpened is overridden, and it ends the screen as soon as the ad opens.
            interstitialAd?.adListener = object : AdListener() {
                override fun onAdOpened() {
                    super.onAdOpened()
                    finish()
                }
            }
        }
    }
}
