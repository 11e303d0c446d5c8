/*
 * Shows a bottom sheet that introduces the PIN lock. Its data-bound layout gets the dialog as
 * handler. gotIt runs the caller's gotItClicked callback and then closes the sheet, while
 * dismissDialog only closes it.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPinLockIntroBinding

class PinLockIntroDialog(val activity: Activity, val gotItClicked: () -> Unit) :
    BottomSheetDialog(activity, R.style.SheetDialog), RememberPinInterface {

    lateinit var binding: DialogPinLockIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be requested before setContentView below, because window
        // features cannot be changed once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.dialog_pin_lock_intro, null, false)
        setContentView(binding.root)
        // Setting handler gives the layout's binding expressions this dialog as its
        // RememberPinInterface.
        binding.handler = this

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun gotIt() {
        gotItClicked()
        dismiss()
    }
}
