/*
 * Shows a bottom sheet that lists the weekday names and returns the chosen days as one Int. The
 * starting value scheduledDays goes into CustomDaysAdapter, which holds the edited value in its
 * own scheduledDays field. The dialog registers itself as the binding's handler. Through that
 * handler, the layout calls dismissDialog to close with no result, or onScheduledDays to send the
 * adapter's current value to onScheduled and then close.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogCustomDaysBinding
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.CustomDaysAdapter
import kotlinx.android.synthetic.main.dialog_custom_days.*

/**
 * ***********************************************
 * @description Dialog for Custom days selection.
 * ***********************************************
 */
class CustomDaysDialog(
    val activity: Activity,
    val scheduledDays: Int,
    val onScheduled: (Int) -> Unit
) : BottomSheetDialog(activity, R.style.SheetDialog),
    CustomDaysHandler {
    private lateinit var binding: DialogCustomDaysBinding
    // Created in onCreate, so onScheduledDays works only after the dialog has been created.
    private lateinit var adapter: CustomDaysAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_custom_days,
            null,
            false
        )
        setContentView(binding.root)
        // Routes the layout's click bindings to dismissDialog and onScheduledDays below.
        binding.handler = this
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val days = activity.resources.getStringArray(R.array.week_day_list).toList()
        adapter = CustomDaysAdapter(days, scheduledDays)
        customDaysRecycler.layoutManager = LinearLayoutManager(activity)
        customDaysRecycler.adapter = adapter
    }


    override fun dismissDialog() = dismiss()

    override fun onScheduledDays() {
        // The value is read when the click happens, so it includes every toggle made in the list.
        onScheduled(adapter.scheduledDays)
        dismiss()
    }
}
