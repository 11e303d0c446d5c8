/*
 * Shows a bottom sheet with the SheetDialog style and a data-bound info layout. The sheet fills
 * the screen width, has a transparent window background, and closes when gotItButton is tapped.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogNotificationInfoBinding

class NotificationInfoDialog(context: Activity)
    : BottomSheetDialog(context, R.style.SheetDialog) {

    private lateinit var binding: DialogNotificationInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout is inflated with a null parent and attachToRoot false, so it is attached only
        // by setContentView below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_notification_info,
            null,
            false
        )
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // findViewById works only after setContentView has run, and the !! throws if the layout
        // has no gotItButton.
        findViewById<TextView>(R.id.gotItButton)!!.setOnClickListener { dismiss() }
    }
}
