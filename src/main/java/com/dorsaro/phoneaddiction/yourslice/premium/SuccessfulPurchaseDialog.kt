/*
 * A confirmation dialog shown after a purchase. flag picks the crown icon and the button label: 0
 * is silver, 1 is gold, 2 is platinum, and any other value falls back. The button dismisses the
 * dialog, starts SplashActivity and finishes the host activity. The host must be a
 * PremiumFeatureActivity; otherwise the cast in the click listener throws, and it does so after
 * the splash screen has already been started.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.SplashActivity

class SuccessfulPurchaseDialog(
    val activity: Activity,
    val flag: Int
) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_successful_purchase)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        fun getIcon(): Drawable? {
            return ContextCompat.getDrawable(
                activity,
                when (flag) {
                    1 -> R.drawable.ic_gold_crown
                    2 -> R.drawable.ic_platinum_crown
                    0 -> R.drawable.ic_silver_crown
                    else -> R.drawable.ic_platinum_crown
                }
            )
        }

        fun getButtonLabel() = when (flag) {
            1 -> "Launch Gold Version"
            2 -> "Launch Platinum Version"
            0 -> "Launch Silver Version"
            else -> "Launch New Version"
        }

        findViewById<ImageView>(R.id.successfulPurchaseIcon).setImageDrawable(getIcon())

        // Both this block and the next look up the same button: one sets the label and the other
        // sets the click action.
        findViewById<Button>(R.id.purchaseSuccessfulButton).apply {
            text = getButtonLabel()
        }

        findViewById<Button>(R.id.purchaseSuccessfulButton).setOnClickListener {
            dismiss()
            // Starts the splash screen, then finishes the purchase activity so it is not left
            // underneath.
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            (activity as PremiumFeatureActivity).finish()
        }

    }
}
