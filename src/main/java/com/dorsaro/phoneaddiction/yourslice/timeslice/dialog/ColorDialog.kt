/*
 * Shows a bottom sheet with a six-column grid of colors and hands the picked value to the caller.
 * onCreate inflates the color layout through data binding, stretches the window to full width with
 * a transparent background, then gives ColorAdapter the current color index and a click callback.
 * When the adapter reports a selection, the value goes to onColorSelected and the sheet closes.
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
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogColorBinding
import com.dorsaro.phoneaddiction.yourslice.timeslice.adapter.ColorAdapter
import kotlinx.android.synthetic.main.dialog_color.*

/**
 * ***********************************************
 * @description Color selection Dialog; the selected color
 * is passed to [onColorSelected].
 * ***********************************************
 */
class ColorDialog(
    val activity: Activity,
    val currentColorIndex: Int,
    val onColorSelected: (Int) -> Unit
) : BottomSheetDialog(activity, R.style.SheetDialog) {
    // Assigned in onCreate; reading it before then throws.
    private lateinit var binding: DialogColorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_color,
            null, false
        )
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Keeps the grid from passing nested scroll events up to the enclosing sheet.
        colorRecycler.isNestedScrollingEnabled = false
        colorRecycler.layoutManager = GridLayoutManager(activity, 6)
        colorRecycler.adapter =
            ColorAdapter(activity, currentColorIndex) {
                // The caller gets the value while the sheet is still showing, because dismiss runs
                // only after the callback returns.
                onColorSelected(it)
                dismiss()
            }

    }
}
