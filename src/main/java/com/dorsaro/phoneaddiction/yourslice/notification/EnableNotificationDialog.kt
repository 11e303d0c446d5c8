/*
 * Bottom sheet that inflates its data-bound layout in onCreate, sets itself as the layout's
 * handler and sizes its window. delete opens the system screen and closes the sheet; dismissDialog
 * only closes it.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogEnableNotificationBinding
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface

/**
 * Bottom sheet asking for notification-listener access; its button opens the listener settings.
 */
class EnableNotificationDialog(context: Activity)
    : BottomSheetDialog(context, R.style.SheetDialog), TimesliceDeleteConfirmationInterface {

    private lateinit var binding: DialogEnableNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_enable_notification,
            null,
            false
        )
        setContentView(binding.root)
        binding.handler = this
        // The enable button also gets a direct click listener that calls delete.
        binding.enableButton.setOnClickListener { delete() }

        // Full width, content height and a transparent window background, so only the layout's own
        // background shows around the sheet.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Opens the notification-listener settings, then closes the sheet. */
    override fun delete() {
        // context wraps the Activity passed in, so the settings screen opens from an activity
        // context without extra intent flags.
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }
}
