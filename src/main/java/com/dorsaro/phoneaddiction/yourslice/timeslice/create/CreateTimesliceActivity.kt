/*
 * Builds one timeslice: the user picks start and end times, repeat days, a colour and three flags,
 * and moves apps between an "other apps" list and a "selected apps" grid. All choices are written
 * straight into `viewModel.state`, mostly into its `timeslice`. The views stay hidden until
 * `loadState` makes the observable emit. After that, every change goes through `notifyAdapters`,
 * which rebuilds both lists from `state.otherApps` and `state.selectedApps`. Saving checks the
 * times, the selected apps and overlaps, then calls `createTimeslice`, sends a broadcast and
 * leaves through `onBackPressed`, which may show an interstitial ad that finishes the activity.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.create

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TimePicker
import android.widget.Toast
import android.app.TimePickerDialog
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
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityCreateTimesliceBinding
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
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.categoryColors
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import com.dorsaro.phoneaddiction.yourslice.util.getRepeatDaysText
import com.dorsaro.phoneaddiction.yourslice.util.extension.loadBannerAd
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar
import com.dorsaro.phoneaddiction.yourslice.util.extension.showInterstitialAd
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import com.dorsaro.phoneaddiction.yourslice.util.show
import kotlinx.android.synthetic.main.activity_create_timeslice.*
import java.util.Calendar
import java.util.Date

/**
 * The layout's data binding gets this activity as its `handler`, so the `CreateTimesliceInterface`
 * overrides below receive the screen's clicks and checkbox changes.
 */
class CreateTimesliceActivity : BaseActivity(), CreateTimesliceInterface {
    private var binding: ActivityCreateTimesliceBinding? = null
    private val viewModel by viewModels<CreateTimesliceViewModel>()
    private var onCreateTime: Long = 0
    /**
     * Tells the shared time-picker listener which field to fill; `onTimeClicked` sets it before
     * the dialog opens.
     */
    private var isStartTime = true
    /**
     * Stays null unless `showInterstitialAd` allowed an ad when the screen was created;
     * `onBackPressed` branches on it.
     */
    private var interstitialAd: PublisherInterstitialAd? = null

    /**
     * Tapping an app in the other-apps list moves it to the selection. The size check runs before
     * the add, so users without Platinum or Gold can hold at most five apps. With five already
     * selected, a sixth tap only shows the purchase dialog and moves nothing.
     */
    private val otherAppAdapter = TimesliceOtherAppAdapter { appSettings ->
        if (viewModel.state.selectedApps.size >= 5 && !isPlatinumUser() && !isGoldUser()) {
            PurchasePremiumDialog(this, "Unlock Platinum or Gold premium version to add more than five apps in one timeslice.").show()
        } else {
            viewModel.state.apply {
                otherApps.remove(appSettings)
                selectedApps.add(appSettings)
            }

            // Passes the moved app's category as `categoryId`; the observer and the sort spinner
            // pass -1 instead.
            notifyAdapters(appSettings.appCategory)
        }
    }

    /**
     * Moving an app back out of the selection has no limit.
     */
    private val selectedAppAdapter = TimesliceSelectedAppAdapter { appSettings ->
        viewModel.state.apply {
            otherApps.add(appSettings)
            selectedApps.remove(appSettings)
        }

        notifyAdapters(appSettings.appCategory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onCreateTime = System.currentTimeMillis()
        setStatusBar(this, window)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_timeslice)
        binding?.handler = this

        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setUp("Time Slice")
        }

        blockNotificationCheck.isGone(getPreOreoFlag())

        // Subscribes here so the observer exists before `onResume` first calls `loadState`.
        subscribeObserver()
        initRecycler()

        // The interstitial starts loading now, so it may be ready by the time the user leaves.
        adView.loadBannerAd(this)
        loadInterstitialAd()
    }

    override fun onResume() {
        super.onResume()
        // State is loaded once; back from another screen, such as the system's settings, the
        // user's unsaved choices stay. The content stays hidden behind the progress HUD until the
        // observer receives the state.
        if (viewModel.observable.value != null) return
        progressHud.show()
        nestedScrollView.hide()
        viewModel.loadState()
    }

    private fun subscribeObserver() {
        // Runs on each state emission: it reveals the content, rebuilds both lists with category
        // -1, sets up the spinner's adapter and listener again, then dismisses the HUD.
        viewModel.observable.observe(this, object : Observer<CreateTimesliceState> {
            override fun onChanged(state: CreateTimesliceState) {
                nestedScrollView.show()
                notifyAdapters(-1)
                initSortSpinner()
                progressHud.dismiss()
            }
        })
    }

    /**
     * `ArrayAdapter` uses an item's position as its id, so `sortSpinner.selectedItemId` in
     * `notifyAdapters` is the position in the `sort_options` array.
     */
    private fun initSortSpinner() {

        val sortOptions = resources.getStringArray(R.array.sort_options)
        val spinnerArrayAdapter =
            ArrayAdapter(
                this,
                R.layout.support_simple_spinner_dropdown_item,
                sortOptions
            )
        spinnerArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        sortSpinner.adapter = spinnerArrayAdapter

        sortSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Any new sort choice rebuilds the other-apps list; no category is passed.
                notifyAdapters(-1)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
    }

    private fun initRecycler() {
        otherAppRecycler.layoutManager = LinearLayoutManager(this)
        otherAppRecycler.adapter = otherAppAdapter
        // Nested scrolling is turned off so that both recyclers scroll with the surrounding
        // `nestedScrollView`.
        otherAppRecycler.isNestedScrollingEnabled = false

        selectedAppRecycler.layoutManager =
            GridLayoutManager(this, 4)
        selectedAppRecycler.adapter = selectedAppAdapter
        selectedAppRecycler.isNestedScrollingEnabled = false
    }

    /**
     * Builds the other-apps list as (category, apps) pairs from the spinner position. Position 1
     * gives one pair: an empty `CategoryModel()` with all other apps sorted by name. Position 2
     * gives the same pair sorted by `usageLimit` from high to low. Any other position groups apps
     * by their category from `state.categoryMap`, keeping the order in which each category first
     * appears.
     */
    private fun notifyAdapters(categoryId: Long) {

        val items: List<Pair<CategoryModel, List<AppSettings>>>

        when (sortSpinner.selectedItemId) {
            1L -> {
                items = listOf(
                    CategoryModel() to viewModel.state.otherApps.sortedBy { it.name })
            }
            2L -> {
                items = listOf(
                    CategoryModel() to viewModel.state.otherApps.sortedByDescending { it.usageLimit })
            }
            else -> {
                items = viewModel.state.otherApps.groupBy { app ->
                    viewModel.state.categoryMap[app.appCategory] ?: CategoryModel()
                }.toList()
            }
        }

        // The selected apps are not sorted; the grid shows them in the order they were added.
        selectedAppAdapter.notifyDataSetChanged(
            viewModel.state.selectedApps,
            viewModel.state.timeslices
        )
        otherAppAdapter.notifyDataSetChanged(
            items,
            viewModel.state.timeslices,
            categoryId = categoryId
        )
    }

    /**
     * The title is trimmed. If it is empty, the name becomes "start - end", so start S and end E
     * give "S - E". The checks then run in this order: both times set, at least one app selected,
     * no overlap. Only after all three pass are the checkbox flags copied in and the timeslice
     * saved.
     */
    override fun addButtonClicked() {
        val timeslice = viewModel.state.timeslice
        timeslice.name = titleField.text.toString().trim()
        timeslice.apply {
            if (viewModel.state.timeslice.name.isEmpty()) {
                viewModel.state.timeslice.name =
                    viewModel.state.timeslice.startTime + " - " + viewModel.state.timeslice.endTime
            }
        }
        if (viewModel.state.timeslice.startTime.isNotEmpty() && viewModel.state.timeslice.endTime.isNotEmpty()) {
            if (viewModel.state.selectedApps.isEmpty()) {
                toast("Select at least one app!")
                return
            }
            // An overlapping slice blocks saving only if it contains one of the selected apps,
            // matched by package name. The first such app found shows a single toast and stops the
            // save.
            val overlappingSlices = viewModel.getOverlappingTimeslice()
            if (overlappingSlices.isNotEmpty()) {
                overlappingSlices.forEach { slice ->
                    viewModel.state.selectedApps.forEach { app ->
                        if (slice.apps.contains(app.packageName)) {
                            Toast.makeText(
                                this,
                                "${getAppName(this, app.packageName)} is overlapping in ${slice.name} timeslice",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }
                }
            }
            viewModel.state.timeslice.notifyFlag = notifyCheck.isChecked
            viewModel.state.timeslice.notificationFlag = blockNotificationCheck.isChecked
            // Whatever `onLockSettingsCheckChanged` wrote to `lockFlag`, the saved value is the
            // checkbox state at this moment.
            viewModel.state.timeslice.lockFlag = lockSettingsCheck.isChecked

            viewModel.createTimeslice()
            // Sent after `createTimeslice` returns. Exiting through `onBackPressed` means the
            // interstitial may appear after a save.
            sendUpdateTimesliceBroadcast()
            onBackPressed()
        } else {
            toast("Enter Time Interval")
        }
    }

    /**
     * An implicit broadcast that carries only the action `UPDATE_NOTIFICATION_BROADCAST_KEY` and
     * no extras.
     */
    private fun sendUpdateTimesliceBroadcast() {
        val updateIntent = Intent().apply {
            action = UPDATE_NOTIFICATION_BROADCAST_KEY
        }
        sendBroadcast(updateIntent)
    }

    override fun onTimeClicked(isStartTime: Boolean) {
        // Must be set before the dialog opens, because `onTimeSet` reads the field rather than a
        // captured value.
        this.isStartTime = isStartTime

        if (isStartTime) {
            showTimePicker("Start Time")
        } else {
            showTimePicker("End Time")
        }

    }

    override fun scheduleDaysClicked() {
        // The days dialog reports -1 for a custom choice and otherwise a value that is stored
        // unchanged as `scheduledDays`. Custom days need Platinum; Gold is not enough here, unlike
        // the app limit.
        DefaultDaysDialog(this, viewModel.state.timeslice.scheduledDays) { day: Int ->
            if (day == -1) {
                if (isPlatinumUser()) {
                    CustomDaysDialog(this, viewModel.state.timeslice.scheduledDays) { scheduledDays ->
                        viewModel.state.timeslice.scheduledDays = scheduledDays
                        showRepeatDays()
                    }.show()
                } else {
                    PurchasePremiumDialog(this, "Unlock Platinum premium version to create timeslices on custom days.").show()
                }
            } else {
                viewModel.state.timeslice.scheduledDays = day
                showRepeatDays()
            }
        }.show()
    }

    override fun onColorClicked() {
        // `resId` holds an index into `categoryColors`, and that index also chooses the preview
        // drawable.
        ColorDialog(this, viewModel.state.timeslice.resId) { colorIndex ->
            viewModel.state.timeslice.resId = colorIndex
            colorView.background =
                ContextCompat.getDrawable(this, categoryColors[colorIndex])
        }.show()
    }

    /**
     * The picker opens at the current hour and minute in 12-hour mode. The chosen time is put on
     * today's `Calendar` with seconds set to zero, and only the `HHmm()` string of it is stored
     * and shown.
     */
    private fun showTimePicker(title: String) {
        val mTimePicker = TimePickerDialog(this, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                calendar.set(Calendar.SECOND, 0)

                if (isStartTime) {
                    viewModel.state.timeslice.startTime = calendar.time.HHmm()
                    startTimeLabel.text = viewModel.state.timeslice.startTime
                } else {
                    viewModel.state.timeslice.endTime = calendar.time.HHmm()
                    endTimeLabel.text = viewModel.state.timeslice.endTime
                }
            }
        }, Date().hours(), Date().minutes(), false)
        mTimePicker.setTitle(title)
        mTimePicker.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_timeslice, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onLockSettingsCheckChanged(flag: Boolean) {
        if ((!viewModel.state.timeslice.lockFlag && flag)) {
            LockSettingsConfirmationDialog(this) {
                viewModel.state.timeslice.lockFlag = true
                lockSettingsCheck.isChecked = true
            }.show()
            lockSettingsCheck.isChecked = false
        } else {
            viewModel.state.timeslice.lockFlag = false
        }
    }

    /**
     * Checking the box first requires this app's `NotificationService` to appear in the secure
     * setting `enabled_notification_listeners`; a null setting counts as missing. Without it, the
     * box is unchecked again and the enable dialog opens. With it, the extra-permission dialog may
     * show, depending on `showExtraPermissionCounter`, and the service is started. Unchecking does
     * nothing here.
     */
    override fun onBlockNotificationCheckChanged(flag: Boolean) {
        if (flag) {
            val notificationServiceComponent =
                ComponentName(this, NotificationService::class.java)
            val permissionsString = Settings.Secure.getString(
                contentResolver,
                "enabled_notification_listeners"
            )

            val permissionFlag: Boolean = permissionsString?.contains(
                notificationServiceComponent.flattenToString()
            ) ?: false

            if (!permissionFlag) {
                blockNotificationCheck.isChecked = false
                EnableNotificationDialog(this).show()
            } else {
                if (showExtraPermissionCounter()) {
                    ExtraPermissionDialog(this).show()
                }
                startService(Intent(this, NotificationService::class.java))
            }
        }
    }

    /**
     * Shows the label for `scheduledDays`; both ways of choosing days in `scheduleDaysClicked`
     * call it.
     */
    fun showRepeatDays() {
        scheduleDaysField.text = getRepeatDaysText(viewModel.state.timeslice.scheduledDays)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both handled items still fall through to `super`, and its result is returned.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.addButton -> addButtonClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * There are three cases. With no ad, back works as usual. With an ad that has not loaded yet,
     * the ad counter is decremented and back works as usual. With a loaded ad, the ad is shown and
     * back is not called; the `onAdOpened` listener then finishes the activity.
     */
    override fun onBackPressed() {
        if (interstitialAd == null) {
            super.onBackPressed()
        } else {
            if (!interstitialAd!!.isLoaded) {
                decrementInterstitialAdCounter(applicationContext)
                super.onBackPressed()
            } else {
                interstitialAd?.show()
            }
        }
    }

    private fun loadInterstitialAd() {
        // The ad is built on the application context and its listener is attached right after
        // `loadAd`. Opening the ad closes this screen, so the user returns to the previous screen
        // after dismissing it.
        if (showInterstitialAd(applicationContext)) {
            interstitialAd = PublisherInterstitialAd(applicationContext).apply {
                adUnitId = resources.getString(R.string.timeslice_interstitial)
                loadAd(PublisherAdRequest.Builder().build())
                adListener = object : AdListener() {
                    override fun onAdOpened() {
                        super.onAdOpened()
                        finish()
                    }
                }
            }
        }
    }
}
