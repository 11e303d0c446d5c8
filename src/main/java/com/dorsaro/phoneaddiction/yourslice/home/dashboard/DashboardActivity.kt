/*
 * Dashboard screen built on a data-bound layout, with this activity as the layout's handler.
 * onCreate wires the clock pager, gives each of the four slice lists its own layout manager and
 * subscribes to the view model. Each later update starts with viewModel.loadState() in onResume
 * and reaches the observer. The observer pushes the state into the binding, the two labels and new
 * list adapters. The DashboardInterface methods, called from the layout, open other screens or
 * hide the rate and share cards after recording the choice.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityDashboardBinding
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.notification.NotificationActivity
import com.dorsaro.phoneaddiction.yourslice.preference.setRateLaterSelectedDate
import com.dorsaro.phoneaddiction.yourslice.preference.setShareAppCard
import com.dorsaro.phoneaddiction.yourslice.preference.setShareLaterSelectedDate
import com.dorsaro.phoneaddiction.yourslice.preference.setShowRateDialog
import com.dorsaro.phoneaddiction.yourslice.preference.showRateUsCard
import com.dorsaro.phoneaddiction.yourslice.preference.showShareCard
import com.dorsaro.phoneaddiction.yourslice.premium.PremiumFeatureActivity
import com.dorsaro.phoneaddiction.yourslice.service.BackgroundService
import com.dorsaro.phoneaddiction.yourslice.settings.SettingActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.util.ARG_EXTRA
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_CODE
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_SCREEN_FLAG
import com.dorsaro.phoneaddiction.yourslice.util.ARG_TIME_SLICE_ID
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_TIMESLICE
import com.dorsaro.phoneaddiction.yourslice.util.extension.loadBannerAd
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar
import com.dorsaro.phoneaddiction.yourslice.util.hide
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import com.dorsaro.phoneaddiction.yourslice.util.millisToHMFormat
import org.jetbrains.anko.startActivity

/**
 * Today's usage and unlocks, the current/next clocks, today's and other days' timeslices, and the
 * rate and share cards. Starts the blocking service and reloads on every resume.
 */
class DashboardActivity : BaseActivity(), DashboardInterface {

    /**
     * Assigned in onCreate before any other member reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDashboardBinding
    /**
     * Activity-scoped and created lazily on first access, so the same view model and its state
     * outlive configuration changes.
     */
    private val viewModel: DashboardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        binding.handler = this
        initViewPager()
        // Each list needs its own manager, because one LayoutManager cannot be attached to two
        // RecyclerViews.
        listOf(binding.currentSliceRecycler, binding.nextSliceRecycler, binding.completedRecycler, binding.otherSliceRecycler)
            .forEach { it.layoutManager = LinearLayoutManager(this) }
        // Registered once, with the activity as lifecycle owner, so updates arrive only while the
        // activity is started and the observer is removed on destroy.
        subscribeObserver()
        binding.adView.loadBannerAd(this)
        // ContextCompat uses startForegroundService on Android 8.0 and later and startService
        // before that. Each onCreate sends another start request to the same service.
        ContextCompat.startForegroundService(this, Intent(this, BackgroundService::class.java))
    }

    override fun onResume() {
        super.onResume()
        // The card flags are read again on every resume rather than once in onCreate, so the cards
        // follow the stored preferences when the user comes back.
        binding.rateCard.isGone(!showRateUsCard())
        binding.shareCard.isGone(!showShareCard())
        // The result comes back through the observer registered in subscribeObserver.
        viewModel.loadState()
    }

    private fun subscribeObserver() {
        viewModel.observable.observe(this, Observer { state ->
            binding.state = state
            findViewById<TextView>(R.id.usageLabel).text = "Usage: ${millisToHMFormat(state.usage)}"
            findViewById<TextView>(R.id.unlockLabel).text = "Unlocks: ${state.visits}"
            // Each emission builds new adapters rather than updating the old ones. Three lists
            // share CurrentTimesliceAdapter and differ only in which state list they get.
            binding.currentSliceRecycler.adapter = CurrentTimesliceAdapter(this, state.activeTimeslices)
            binding.nextSliceRecycler.adapter = CurrentTimesliceAdapter(this, state.todayUpcomingTimeslices)
            binding.completedRecycler.adapter = CurrentTimesliceAdapter(this, state.todayCompletedTimeslices)
            binding.otherSliceRecycler.adapter = OtherTimesliceAdapter(this, state.otherTimeslices)
        })
    }

    private fun initViewPager() {
        // Page 0 is the current clock and page 1 the next clock, the order the indicator checks
        // below rely on.
        val fragments = listOf(CurrentClockFragment(), NextClockFragment())
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Not called for the page shown first, so the indicators keep their starting colours
            // until the first swipe. Example: swiping to page 1 gives indicatorOne the divider
            // colour and indicatorTwo the primary colour.
            override fun onPageSelected(position: Int) {
                binding.indicatorOne.setBackgroundColor(ContextCompat.getColor(this@DashboardActivity, if (position == 0) R.color.colorPrimary else R.color.divider))
                binding.indicatorTwo.setBackgroundColor(ContextCompat.getColor(this@DashboardActivity, if (position == 1) R.color.colorPrimary else R.color.divider))
            }
        })
    }

    // The PIN screen, opened from a slice (mode UPDATE_TIMESLICE), returns the slice id to open.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled PIN screen, no result intent, another request code or another mode leaves
        // the dashboard as it is. The flag reads 0 when absent.
        if (requestCode == ARG_PIN_CODE && resultCode == Activity.RESULT_OK && data != null && data.getIntExtra(ARG_PIN_SCREEN_FLAG, 0) == UPDATE_TIMESLICE) {
            // If the ARG_EXTRA extra is absent, the slice id passed on is 0L.
            startActivity<UpdateTimesliceActivity>(ARG_TIME_SLICE_ID to data.getLongExtra(ARG_EXTRA, 0L))
        }
    }

    /**
     * The nav methods only start their screen and never finish this one, so Back returns to the
     * dashboard and onResume reloads it.
     */
    override fun navNotification() {
        startActivity<NotificationActivity>()
    }

    override fun navSubscription() {
        startActivity<PremiumFeatureActivity>()
    }

    override fun navSettings() {
        startActivity<SettingActivity>()
    }

    override fun navCreateTimeslice() {
        startActivity<CreateTimesliceActivity>()
    }

    override fun dismissRateCard() {
        // Hidden at once, without waiting for the next onResume to read the card flag again.
        setRateLaterSelectedDate()
        binding.rateCard.hide()
    }

    override fun rateAppClicked() {
        setShowRateDialog()
        binding.rateCard.hide()
        val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dorsaro.phoneaddiction.yourslice"))
        // Limiting the intent to this one package keeps other apps, such as browsers, from
        // handling it.
        goToMarket.setPackage("com.android.vending")
        startActivity(goToMarket)
    }

    override fun dismissShareCard() {
        setShareLaterSelectedDate()
        binding.shareCard.hide()
    }

    override fun shareAppClicked() {
        setShareAppCard()
        binding.shareCard.hide()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // The shared text is the string resource followed by a space and a short link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + " https://bit.ly/34znK5m")
        startActivity(shareIntent)
    }
}
