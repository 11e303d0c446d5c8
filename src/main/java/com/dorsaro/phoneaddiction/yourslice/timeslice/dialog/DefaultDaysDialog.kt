/*
 * Shows a bottom sheet that lists day-schedule options from a string array resource and hands the
 * picked value back to the caller. The isFirstTimeslice flag picks which of two arrays fills the
 * list. The adapter gets the current scheduledDays and a callback. That callback forwards the
 * chosen Int to onScheduled and then closes the sheet.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogDefaultDaysBinding
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.DefaultDaysAdapter

class DefaultDaysDialog(
    val context: Activity,
    val scheduledDays: Int,
    val isFirstTimeslice: Boolean = false,
    val onScheduled: (Int) -> Unit
) : BottomSheetDialog(context, R.style.SheetDialog) {

    private lateinit var binding: DialogDefaultDaysBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_default_days, null, false)
        setContentView(binding.root)

        // Runs after setContentView so the sheet spans the full width and wraps its height. The
        // transparent background lets the layout's own shape show through.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val daysList = if (isFirstTimeslice) {
            context.resources.getStringArray(R.array.first_timeslice_default_days).toList()
        } else {
            context.resources.getStringArray(R.array.default_days).toList()
        }

        // The !! throws if the inflated layout has no view with this id.
        findViewById<RecyclerView>(R.id.scheduleDaysRecycler)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The picked value reaches onScheduled before dismiss, so the caller acts while the
            // sheet is still attached.
            adapter = DefaultDaysAdapter(daysList, scheduledDays) { days ->
                onScheduled(days)
                dismiss()
            }
        }
    }
}
