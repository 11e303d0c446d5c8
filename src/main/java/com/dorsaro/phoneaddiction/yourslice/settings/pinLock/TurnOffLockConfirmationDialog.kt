/*
 * Bottom sheet that asks the user to confirm turning the lock off. Confirming closes the sheet and
 * then runs the caller's turnOffParentalControl callback, while dismissDialog closes it without
 * running the callback.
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
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogTurnOffLockConfirmationBinding

class TurnOffLockConfirmationDialog(val activity: Activity,
                                    val turnOffParentalControl: () -> Unit) :
    BottomSheetDialog(activity, R.style.SheetDialog), TurnOffLockConfirmationInterface {

    lateinit var binding: DialogTurnOffLockConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is requested before setContentView, because window features cannot be added once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.dialog_turn_off_lock_confirmation, null, false)
        setContentView(binding.root)
        // Setting handler gives the layout's binding expressions this dialog as its
        // TurnOffLockConfirmationInterface.
        binding.handler = this

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun turnOffLock() {
        // Here the sheet is dismissed before the callback runs, the reverse of the other two
        // dialogs, which run their callback first.
        dismiss()
        turnOffParentalControl()
    }
}
