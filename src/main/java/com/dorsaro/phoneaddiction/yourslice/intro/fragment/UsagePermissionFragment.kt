package com.dorsaro.phoneaddiction.yourslice.intro.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorsaro.phoneaddiction.yourslice.R
import kotlinx.android.synthetic.main.fragment_usage_permission.*

/**
 * Third intro page. The button opens the system's usage-access settings; IntroActivity checks the
 * permission again when the user comes back.
 */
class UsagePermissionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_usage_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissionButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
    }
}
