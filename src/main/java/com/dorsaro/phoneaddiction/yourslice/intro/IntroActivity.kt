/*
 * Runs a four-page onboarding pager whose dot indicators, back control and next/done label follow
 * the selected page. Pages 2 and 3 are gated: while usage access is missing on page 2, or the
 * overlay check still reports a need on page 3, the active next button is swapped for a disabled
 * one, and swiping past page 2 without usage access snaps back. The same gating is recomputed in
 * onResume and checked again in next(). The layout is bound to this activity as handler, so its
 * buttons reach next() and prev() through IntroInterface, and onCreate also starts the view
 * model's database seeding.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityIntroBinding
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.intro.fragment.DrawOverPermissionFragment
import com.dorsaro.phoneaddiction.yourslice.intro.fragment.HowYoursliceWorksFragment
import com.dorsaro.phoneaddiction.yourslice.intro.fragment.UsagePermissionFragment
import com.dorsaro.phoneaddiction.yourslice.intro.fragment.WelcomeFragment
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import com.dorsaro.phoneaddiction.yourslice.util.isUsageStatPermission
import com.dorsaro.phoneaddiction.yourslice.util.needsOverlayPermission
import com.dorsaro.phoneaddiction.yourslice.util.setIntroPermissionGiven
import com.dorsaro.phoneaddiction.yourslice.util.show
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar
import kotlinx.android.synthetic.main.activity_intro.*

class IntroActivity : BaseActivity(), IntroInterface {
    lateinit var binding: ActivityIntroBinding
    private val viewModel: IntroViewModel by viewModels()

    // Order matters: indices 2, 3 and the last page are hard-coded below and in next(), so
    // reordering or adding pages means updating those numbers and the dot list.
    val fragments = listOf(
        WelcomeFragment(),
        HowYoursliceWorksFragment(),
        UsagePermissionFragment(),
        DrawOverPermissionFragment()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        // Lets the layout's click bindings call next() and prev() on this activity.
        binding.handler = this
        // Seeding runs on a background thread and is guarded by a stored flag, so repeated
        // onCreate calls do not insert the rows again.
        viewModel.initApps()
        // Indexed by page position, so there must be exactly one dot per fragment.
        val dots = listOf(
            findViewById<View>(R.id.dot1),
            findViewById<View>(R.id.dot2),
            findViewById<View>(R.id.dot3),
            findViewById<View>(R.id.dot4)
        )

        container.adapter = SectionsPagerAdapter(supportFragmentManager)

        // Only onPageSelected does any work; the other two callbacks are required by the
        // interface.
        container.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The back control is hidden on the first page.
                prevLayout.isGone(position == 0)
                // All dots are reset first so that only the selected page's dot ends up
                // highlighted.
                for (dot in dots) dot.background =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.button_round_intro_secondary
                    )
                dots[position].background =
                    ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.button_round_intro_primary
                    )
                nextButton.text = if (position == 3) getString(R.string.done) else getString(R.string.next)
                nextDisabledButton.text = if (position == 3) getString(R.string.done) else getString(R.string.next)

                // Both button layouts always exist; exactly one is shown.
                if(position == 2 && !isUsageStatPermission(this@IntroActivity)) {
                    disabledNextButtonLayout.show()
                    activeNextButtonLayout.hide()
                } else if (position == 3 && needsOverlayPermission(this@IntroActivity)) {
                    disabledNextButtonLayout.show()
                    activeNextButtonLayout.hide()
                } else {
                    disabledNextButtonLayout.hide()
                    activeNextButtonLayout.show()
                }

                // Example: swiping from page 2 to 3 without usage access gives position 3 > 2, so
                // the pager is set back to 2 and a toast is shown; that change fires
                // onPageSelected again with 2, which shows the disabled button.
                if(position > 2 && !isUsageStatPermission(this@IntroActivity)) {
                    container.currentItem = 2
                    this@IntroActivity.toast(getString(R.string.usage_permission_is_mandatory_to_proceed))
                }

                if(position > 3 && needsOverlayPermission(this@IntroActivity)) {
                    container.currentItem = 3
                }

            }
        })
    }

    // Permissions can change while the activity is paused, and onPageSelected does not fire again
    // on return, so the button state is recomputed here from the current page.
    override fun onResume() {
        super.onResume()
        when {
            container.currentItem == 2 && !isUsageStatPermission(this) -> {
                disabledNextButtonLayout.show()
                activeNextButtonLayout.hide()
            }
            container.currentItem == 3 && needsOverlayPermission(this) -> {
                disabledNextButtonLayout.show()
                activeNextButtonLayout.hide()
            }
            else -> {
                disabledNextButtonLayout.hide()
                activeNextButtonLayout.show()
            }
        }
    }
    // On page 3 the overlay check blocks finishing; on every other page it just advances one page.
    override fun next() {
        when {
            container.currentItem == 3 && needsOverlayPermission(this) -> toast("Draw over other apps permission is mandatory")
            container.currentItem == 3 -> {
                // The completion flag is stored before leaving, and finish() removes the intro
                // from the back stack.
                setIntroPermissionGiven(this)
                startActivity(Intent(this, FirstTimesliceActivity::class.java))
                finish()
            }
            else -> container.currentItem = container.currentItem + 1
        }
    }

    override fun prev() {
        // coerceAtLeast keeps the index from going below page 0.
        container.currentItem = (container.currentItem - 1).coerceAtLeast(0)
    }

    inner class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Returns the instances already held in fragments rather than creating new ones.
         */
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

}
