/*
 * Shows a bottom sheet that offers the PIN lock for purchase, with the caller's price string
 * placed in its description. purchaseClicked hands off to the purchasePinLock callback and then
 * closes the sheet, while dismissDialog only closes it.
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
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPurchasePinLockBinding

class PurchasePinLockDialog(val activity: Activity,
                            val price: String,
                            val purchasePinLock: () -> Unit) :
    BottomSheetDialog(activity, R.style.SheetDialog), PurchasePinLockInterface {

    lateinit var binding: DialogPurchasePinLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
            R.layout.dialog_purchase_pin_lock, null, false)
        setContentView(binding.root)
        binding.handler = this

        // The sheet takes full width and content height. The transparent window background leaves
        // only the layout's own drawing visible.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The price fills the format argument of purchase_pin_description as the caller gave it,
        // with no formatting or currency handling here.
        binding.textLabel.text = activity.getString(R.string.purchase_pin_description, price)
    }

    override fun purchaseClicked() {
        purchasePinLock()
        dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }
}
