/*
 * Shows a bottom sheet that offers premium, with a gold Lottie animation and the caller's info
 * text. Setting binding.handler to this routes the layout's button clicks through
 * PurchasePremiumInterface. navPurchaseScreen closes the sheet and opens PremiumFeatureActivity
 * from the Activity passed in.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogPurchasePremiumBinding

import org.jetbrains.anko.startActivity

class PurchasePremiumDialog(
    val context: Activity,
    val info: String
) : BottomSheetDialog(context, R.style.SheetDialog), PurchasePremiumInterface {

    private lateinit var binding: DialogPurchasePremiumBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features can't be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_purchase_premium, null, false
        )
        setContentView(binding.root)
        // The layout's bound click expressions call dismissDialog and navPurchaseScreen through
        // this handler.
        binding.handler = this
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The transparent window background lets the layout's own background shape show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Lookups run after setContentView. The !! throws if the layout lacks this id.
        findViewById<LottieAnimationView>(R.id.animationView)!!
            .setAnimation("premium_gold.json")

        findViewById<TextView>(R.id.infoLabel)!!.text = info
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun navPurchaseScreen() {
        // Dismissed first, so the sheet is gone before the purchase screen opens.
        dismissDialog()
        context.startActivity<PremiumFeatureActivity>()
    }
}
