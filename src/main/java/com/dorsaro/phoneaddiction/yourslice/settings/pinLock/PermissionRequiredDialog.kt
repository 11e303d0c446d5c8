/*
 * Bottom sheet that asks the user to grant draw-over-other-apps access. Its button opens the
 * system overlay-permission screen for this app with startActivityForResult on the hosting
 * activity, so the result is delivered to that activity under CODE_DRAW_OVER_OTHER_APP_PERMISSION.
 * The sheet closes only once that screen has started.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.util.CODE_DRAW_OVER_OTHER_APP_PERMISSION

class PermissionRequiredDialog(val activity: Activity) : BottomSheetDialog(activity, R.style.SheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_permission_required)

        // Full width with wrapped height, and a transparent window background so the layout's own
        // background shape is what shows.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        findViewById<Button>(R.id.givePermissionButton)!!.setOnClickListener {
            try {
                // The package: URI scopes the settings screen to this app rather than listing
                // every app.
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                activity.startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION)
                dismiss()
            } catch (e: Exception) {
                // If starting the settings screen throws, the user gets a toast and the sheet
                // stays open.
                activity.toast("This permission is not available in your device.")
            }
        }
    }

}
