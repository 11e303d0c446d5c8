/*
 * Runs the screen where a user sets up a first timeslice, with a time window, a name, apps, repeat
 * days and a color, and then either saves it or skips. Both paths mark the first timeslice as
 * created and go to the dashboard. Each resume shows a progress indicator, hides the content and
 * asks the view model to load state. The observer then shows the content and fills both app lists.
 * App taps move entries between the state's selectedApps and otherApps lists, and every change
 * refreshes the adapters and rechecks whether the done button may be enabled.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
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

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityFirstTimesliceBinding
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.hours
import com.dorsaro.phoneaddiction.yourslice.extension.minutes
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.premium.isGoldUser
import com.dorsaro.phoneaddiction.yourslice.premium.isPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.premium.PurchasePremiumDialog
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.TimesliceOtherAppAdapter
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.TimesliceSelectedAppAdapter
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.ColorDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.CustomDaysDialog
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.DefaultDaysDialog
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.categoryColors
import com.dorsaro.phoneaddiction.yourslice.util.getRepeatDaysText
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import com.dorsaro.phoneaddiction.yourslice.util.setFirstTimesliceCreated
import com.dorsaro.phoneaddiction.yourslice.util.show
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_first_timeslice.*

import org.jetbrains.anko.startActivity

class FirstTimesliceActivity : BaseActivity(), FirstTimesliceInterface {

    private lateinit var binding: ActivityFirstTimesliceBinding
    internal val viewModel by viewModels<FirstTimesliceViewModel>()
    /**
     * Records which label the time picker is for. onTimeClicked sets it before the picker opens,
     * and the picker's listener reads it.
     */
    private var isStartTime = true

    //region Selected App Adapter
    private val selectedAppAdapter = TimesliceSelectedAppAdapter {
        viewModel.state.otherApps.add(it)
        viewModel.state.selectedApps.remove(it)
        notifyAdapters(it.appCategory)
        validateFields()
    }

    //endregion

    //region Other App Adapter
    private val otherAppAdapter = TimesliceOtherAppAdapter {
        // Free-tier limit: with five or more apps already selected, and the user neither platinum
        // nor gold, a sixth tap opens the purchase dialog and neither list changes. The refresh
        // and validation below still run in both branches.
        if (viewModel.state.selectedApps.size >= 5 && !this.isPlatinumUser() && !this.isGoldUser()) {
            PurchasePremiumDialog(
                this,
                "Unlock Platinum or Gold premium version to add more than five apps in one timeslice."
            ).show()
        } else {
            viewModel.state.otherApps.remove(it)
            viewModel.state.selectedApps.add(it)
        }
        notifyAdapters(it.appCategory)
        validateFields()
    }
    //endregion

    //region Override Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        // Setting the handler lets the layout route clicks and text changes to this activity's
        // FirstTimesliceInterface methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_timeslice)
        binding.handler = this
        subscribeObserver()
        initRecycler()
    }

    override fun onResume() {
        super.onResume()
        // State reloads on every resume, not only on creation. The content stays hidden until the
        // observer below fires.
        progressHud.show()
        nestedScrollView.hide()
        viewModel.loadState()
    }
    //endregion

    //region Initialize Methods
    private fun subscribeObserver() {
        // Only this observer hides the progress indicator. Each emission also rebuilds the sort
        // spinner and its listener. Lists are refreshed with -1L instead of an app's category.
        viewModel.observable.observe(this, Observer {
            nestedScrollView.show()
            notifyAdapters(-1L)
            initSortSpinner()
            progressHud.dismiss()
        })
    }

    private fun initSortSpinner() {
        val categories = resources.getStringArray(R.array.sort_options)
        val adapter = ArrayAdapter(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            categories
        )
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        sortSpinner.adapter = adapter
        // Choosing any sort option re-renders both lists without a category id.
        sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                notifyAdapters(-1L)
            }

        }
    }

    private fun initRecycler() {
        otherAppRecycler.layoutManager = LinearLayoutManager(this)
        otherAppRecycler.adapter = otherAppAdapter
        otherAppRecycler.isNestedScrollingEnabled = false

        // Selected apps appear in a four-column grid. Nested scrolling is off on both lists, so
        // scrolling is left to the surrounding nestedScrollView.
        selectedAppRecycler.layoutManager = GridLayoutManager(this, 4)
        selectedAppRecycler.adapter = selectedAppAdapter
        selectedAppRecycler.isNestedScrollingEnabled = false
    }

    private fun notifyAdapters(categoryId: Long) {
        // An ArrayAdapter reports an item's position as its id. So 1 sorts by name, 2 sorts by
        // usage limit from highest to lowest, and any other value groups the apps by category.
        val sortType = sortSpinner.selectedItemId

        val otherApps = if (sortType == 1L) {

            val otherApps = viewModel.state.otherApps.sortedBy { it.name }
            // The flat sorts wrap the whole list in one pair with a blank CategoryModel. The
            // adapter then gets the same list-of-pairs shape as the grouped case.
            listOf(Pair(CategoryModel(), otherApps))

        } else if (sortType == 2L) {

            val otherApps = viewModel.state.otherApps.sortedByDescending { it.usageLimit }
            listOf(Pair(CategoryModel(), otherApps))

        } else {

            viewModel.state.otherApps.groupBy {
                // Apps whose category id has no entry in categoryMap are keyed by a new
                // CategoryModel().
                viewModel.state.categoryMap[it.appCategory] ?: CategoryModel()
            }.toList()
        }

        selectedAppAdapter.notifyDataSetChanged(
            viewModel.state.selectedApps,
            viewModel.state.timeslices
        )
        otherAppAdapter.notifyDataSetChanged(
            otherApps,
            viewModel.state.timeslices,
            categoryId = categoryId
        )
    }
    //endregion

    //region Add Button Clicked
    override fun addButtonClicked() {

        // The name is re-read from the field when the button is tapped.
        viewModel.state.timeslice.name = titleField.text.toString().trim()

        // Checks run in this order: both times, then at least one app, then a non-empty name, then
        // no overlap. The first failure shows a toast and returns without saving.
        if (viewModel.state.timeslice.startTime.isNotEmpty() && viewModel.state.timeslice.endTime.isNotEmpty()) {

            if (viewModel.state.selectedApps.isEmpty()) {
                toast("Select at least one app!")
                return
            }

            if (viewModel.state.timeslice.name.isEmpty()) {
                toast("Enter a suitable name for timeslice")
                return
            }

            // A non-null result blocks creation, and its name is shown in a long toast.
            val overlappingTimeslice = viewModel.getOverlappingTimeslice()
            if (overlappingTimeslice != null) {
                Toast.makeText(
                    this,
                    "New Timeslice is overlapping with ${overlappingTimeslice.name}",
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // The notify checkbox is copied into the timeslice only here, just before it is
            // created.
            viewModel.state.timeslice.notifyFlag = notifyCheck.isChecked
            viewModel.createTimeslice()
            // The broadcast goes out after creation, so receivers listening for this action see
            // the new timeslice. The intent carries only the action.
            sendUpdateTimesliceBroadcast()
            // Saving and skipping both set the created flag before opening the dashboard. finish()
            // removes this screen from the back stack.
            setFirstTimesliceCreated(this)
            startActivity<DashboardActivity>()
            finish()

        } else {
            toast("Enter Time Interval")
        }
    }

    private fun sendUpdateTimesliceBroadcast() {
        val broadCastIntent = Intent()
        broadCastIntent.action = UPDATE_NOTIFICATION_BROADCAST_KEY
        sendBroadcast(broadCastIntent)
    }

    override fun onTimeClicked(isStartTime: Boolean) {
        this.isStartTime = isStartTime
        when {
            isStartTime -> showTimePicker("Start Time")
            else -> showTimePicker("End Time")
        }
    }

    override fun scheduleDaysClicked() {
        DefaultDaysDialog(
            this,
            viewModel.state.timeslice.scheduledDays,
            true
        ) {
            // A result of -1 asks for custom days, which only platinum users get. Gold and free
            // users see the purchase dialog instead, and scheduledDays stays unchanged. Any other
            // result is stored directly.
            if (it == -1) {
                if (this.isPlatinumUser()) {
                    CustomDaysDialog(this, viewModel.state.timeslice.scheduledDays) {
                        viewModel.state.timeslice.scheduledDays = it
                        showRepeatDays()
                    }.show()
                } else {
                    PurchasePremiumDialog(
                        this,
                        "Unlock Platinum premium version to create timeslices on custom days."
                    ).show()
                }

            } else {
                viewModel.state.timeslice.scheduledDays = it
                showRepeatDays()
            }
        }.show()
    }

    override fun onColorClicked() {
        ColorDialog(this, viewModel.state.timeslice.resId) {
            viewModel.state.timeslice.resId = it
            // resId indexes categoryColors, so the stored value picks the preview drawable.
            colorView.background = ContextCompat.getDrawable(this, categoryColors[it])
        }.show()
    }
    //endregion

    //region Internal Method
    private fun showTimePicker(title: String) {
        // The picker opens at the current hour and minute in 12-hour display. Seconds are zeroed,
        // and the chosen time is stored as text through HHmm(). For example, picking 9:05 PM gives
        // hour 21 and minute 5, which are then formatted.
        TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                val calendar = Calendar.getInstance()
                with(calendar) {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                    set(Calendar.SECOND, 0)
                }
                if (isStartTime) {
                    viewModel.state.timeslice.startTime = calendar.time.HHmm()
                    startTimeLabel.text = viewModel.state.timeslice.startTime
                } else {
                    viewModel.state.timeslice.endTime = calendar.time.HHmm()
                    endTimeLabel.text = viewModel.state.timeslice.endTime
                }
                validateFields()
            },
            Date().hours(),
            Date().minutes(),
            false
        ).apply {
            setTitle(title)
            show()
            // Validation also runs as the dialog opens, before any time is picked, and again after
            // each time is set.
            validateFields()
        }

    }

    /**
     * Called after the days change, so the label matches scheduledDays.
     */
    internal fun showRepeatDays() {
        scheduleDaysField.text = getRepeatDaysText(viewModel.state.timeslice.scheduledDays)
    }

    override fun onNameChanged(text: CharSequence) {
        validateFields()
    }

    /**
     * Skipping creates no timeslice but still counts as finishing the first-timeslice step.
     */
    override fun skipButtonClicked() {
        setFirstTimesliceCreated(this)
        startActivity<DashboardActivity>()
        finish()
    }

    private fun validateFields() {
        // Besides checking, this writes the trimmed name into state, so state follows the field
        // even before saving.
        viewModel.state.timeslice.name = titleField.text.toString().trim()
        val enableButton = viewModel.state.timeslice.startTime.isNotEmpty()
                && viewModel.state.timeslice.endTime.isNotEmpty()
                && !viewModel.state.selectedApps.isEmpty()
                && viewModel.state.timeslice.name.isNotEmpty()
        // The two done-button layouts receive opposite flags, so their visibility always flips
        // together with enableButton.
        disabledDoneButtonLayout.isGone(enableButton)
        activeDoneButtonLayout.isGone(!enableButton)
    }
    //endregion

}
