/*
 * Shows a confirmation bottom sheet for lock settings that sends its two layout actions back
 * through this dialog. The generated binding gets this instance as its handler, so views bound to
 * that handler can call dismissDialog or checkLockSettings. dismissDialog only closes the sheet.
 * checkLockSettings first runs the caller's onChecked callback and then closes the sheet.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogLockSettingsConfirmationBinding

class LockSettingsConfirmationDialog(
    val context: Activity,
    val onChecked: () -> Unit
) : BottomSheetDialog(context, R.style.SheetDialog), LockSettingsConfirmationInterface {

    private lateinit var binding: DialogLockSettingsConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_lock_settings_confirmation,
            null,
            false
        )
        // The handler must be assigned for any click expressions in the layout to reach this
        // dialog. Without it, those expressions have no target.
        binding.handler = this
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismissDialog() {
        dismiss()
    }

    /**
     * The callback runs before dismiss, so the caller still sees the dialog as showing when
     * onChecked executes.
     */
    override fun checkLockSettings() {
        onChecked()
        dismiss()
    }
}
