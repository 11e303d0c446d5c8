/*
 * Same bottom-sheet setup as the notification sheet. onCreate inflates the data-bound layout, sets
 * this sheet as its handler, gives the enable button a direct listener and sizes the window.
 * delete opens the settings screen and closes the sheet; dismissDialog only closes it.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.DialogExtraPermissionBinding
import com.dorsaro.phoneaddiction.yourslice.timeslice.dialog.TimesliceDeleteConfirmationInterface

/**
 * Bottom sheet hinting at the battery / auto-start setting; its button opens the app's details
 * settings. The caller decides when to show it (showExtraPermissionCounter).
 */
class ExtraPermissionDialog(context: Activity)
    : BottomSheetDialog(context, R.style.SheetDialog), TimesliceDeleteConfirmationInterface {

    private lateinit var binding: DialogExtraPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_extra_permission,
            null,
            false
        )
        setContentView(binding.root)
        binding.handler = this
        binding.enableButton.setOnClickListener { delete() }

        // Full width, content height and a transparent window, so only the layout's own drawing is
        // visible.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Opens this app's details settings, then closes the sheet. */
    override fun delete() {
        // Uri.fromParts builds a package: URI from this app's package name, which the details
        // screen needs to know which app to show.
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)))
        // Closed right after the settings screen starts, so the sheet is gone when the user
        // returns.
        dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }
}
