/*
 * Static intro page with no logic. onCreateView inflates fragment_how_it_works with attachToRoot
 * false, because the fragment host adds the returned view to the container itself.
 */
package com.dorsaro.phoneaddiction.yourslice.intro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorsaro.phoneaddiction.yourslice.R

/**
 * Second intro page: what a timeslice is.
 */
class HowYoursliceWorksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_how_it_works, container, false)
    }
}
