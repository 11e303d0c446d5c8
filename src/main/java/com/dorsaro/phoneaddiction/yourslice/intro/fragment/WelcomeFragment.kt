/*
 * Static intro page: fragment_welcome is inflated against the container for its layout parameters
 * but not attached, since the fragment host attaches the returned view.
 */
package com.dorsaro.phoneaddiction.yourslice.intro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorsaro.phoneaddiction.yourslice.R

/**
 * First intro page.
 */
class WelcomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }
}
