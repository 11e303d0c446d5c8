/*
 * Intro page whose layout is inflated detached in onCreateView and wired in onViewCreated, once
 * the view exists.
 */
package com.dorsaro.phoneaddiction.yourslice.intro.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.CODE_DRAW_OVER_OTHER_APP_PERMISSION
import kotlinx.android.synthetic.main.fragment_draw_over_permission.*

/**
 * Last intro page. The button opens this app's draw-over-other-apps setting; IntroActivity checks
 * the permission again when the user comes back.
 */
class DrawOverPermissionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_draw_over_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic overlayPermissionButton property looks the view up in this fragment's
        // view, so it is usable only after onCreateView has returned one.
        overlayPermissionButton.setOnClickListener {
            // The package: URI opens the overlay setting for this app rather than the list of all
            // apps.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}"))
            // CODE_DRAW_OVER_OTHER_APP_PERMISSION identifies this request when the result comes
            // back.
            startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION)
        }
    }
}
