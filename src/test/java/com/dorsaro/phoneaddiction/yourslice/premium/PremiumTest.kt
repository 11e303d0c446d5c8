/*
 * Robolectric tests of the premium screen and ad gating. They cover reaching
 * PremiumFeatureActivity from the dashboard and from the custom-days gate, the card pager and
 * button text for each tier, and billing replies when no store is present. They also cover the
 * offline dialog's retry, and banner and interstitial behaviour for free and paying users.
 * idleUntil alternates real sleeps with main-looper idling so that work finishing on other threads
 * can post back. texts flattens a view tree into its strings, and clickText finds a view by its
 * text and climbs to the nearest ancestor with a click listener. openPremiumFrom consumes the last
 * started intent, checks its target, builds the screen from it and waits for the button text.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.premium.card.CardPagerAdapter
import com.dorsaro.phoneaddiction.yourslice.timeslice.create.CreateTimesliceActivity
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 10 s. Each round sleeps 50 ms of real time and then advances the paused main
     * looper by 50 ms. On timeout it returns without failing, so callers assert the condition
     * again afterwards.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * Depth-first and in child order; .first() on a card relies on this order giving the card's
     * title.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    // clicks the view (or the row holding it) that shows this text, once its bindings are set
    private fun clickText(root: View, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Returns the first TextView whose text matches exactly, or null; the !! below then fails
        // the test when nothing matches.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view = find(root)!!
        // The listener often sits on a row or container rather than on the label, so the search
        // walks up through the parents.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun openPremiumFrom(activity: Activity): PremiumFeatureActivity {
        val intent = shadowOf(activity).nextStartedActivity
        // The started intent must name PremiumFeatureActivity, otherwise the button led somewhere
        // else.
        assertEquals(PremiumFeatureActivity::class.java.name, intent.component!!.className)
        val premium = Robolectric.buildActivity(PremiumFeatureActivity::class.java, intent).setup().get()
        // The screen counts as ready once the unlock button shows this text.
        idleUntil { premium.findViewById<TextView>(R.id.unlockNowButton).text.startsWith("Unlock Platinum Now") }
        return premium
    }

    @Test
    fun dashboardPremiumButtonShowsTheThreeCardsAndBillingAnswersUnpaid() {
        // The gold tier is set beforehand so the test can see billing take it back.
        setGoldUser(app, true)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.purchaseButton).performClick()
        val premium = openPremiumFrom(dashboard)
        // no store: no price, and the tier set before is taken back by billing
        assertFalse(app.isGoldUser())
        val pager = premium.findViewById<ViewPager>(R.id.viewPager)
        val unlock = premium.findViewById<TextView>(R.id.unlockNowButton)
        // Each page is selected without smooth scrolling, then paired with the unlock text. The
        // expected list shows page 0 is Gold, page 1 Platinum and page 2 Silver, and that the
        // button text follows the current page.
        val seen = listOf(0, 1, 2).map { page ->
            pager.setCurrentItem(page, false)
            texts((pager.adapter as CardPagerAdapter).getCardViewAt(page)!!).first() + " / " + unlock.text
        }
        assertEquals(listOf("Gold / Unlock Gold Plan Now ", "Platinum / Unlock Platinum Plan Now ",
            "Silver / Unlock Silver Plan Now "), seen)
        premium.findViewById<View>(R.id.purchaseButton).performClick()
        premium.findViewById<View>(R.id.restoreButton).performClick()
        // With no store, a restore finds no history and shows this message somewhere in the
        // window.
        idleUntil { "Purchase history not found" in texts(premium.window.decorView) }
        assertTrue("Purchase history not found" in texts(premium.window.decorView))
        // Neither purchase nor restore may grant a tier or close the screen.
        assertFalse(app.isSilverUser() || app.isGoldUser() || app.isPlatinumUser() || premium.isFinishing)
    }

    @Test
    fun offlineDialogRetriesAndABillingErrorReachesTheUserAsSnackbar() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        // Without an active network the screen shows its offline dialog during setup, and a
        // failing service bind makes the later billing connection fail.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(app).setThrowInBindService(SecurityException("no store"))
        val premium = Robolectric.buildActivity(PremiumFeatureActivity::class.java).setup().get()
        val offline = ShadowDialog.getLatestDialog()
        assertTrue(offline.isShowing)
        // The network is restored before the retry so the retry goes on to billing, which then
        // fails.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        offline.findViewById<View>(R.id.retry_btn).performClick()
        // The billing error code reaches the user as visible text in the window.
        idleUntil { "PLAY_STORE_FAILED" in texts(premium.window.decorView) }
        assertTrue("PLAY_STORE_FAILED" in texts(premium.window.decorView))
        // Retrying also dismisses the offline dialog.
        assertFalse(offline.isShowing)
    }

    @Test
    fun customDaysGateDialogOpensThePremiumScreen() {
        val create = Robolectric.buildActivity(CreateTimesliceActivity::class.java).setup().get()
        (create.findViewById<View>(R.id.scheduleDaysField).parent as View).performClick()
        // The picker is ready once its list has bound four options.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.scheduleDaysRecycler)?.childCount == 4 }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, "Custom")
        // Choosing "Custom" as a free user opens a second dialog, the gate, recognised by its
        // infoLabel.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.infoLabel) != null }
        val gate = ShadowDialog.getLatestDialog()
        assertEquals("Unlock Platinum premium version to create timeslices on custom days.",
            gate.findViewById<TextView>(R.id.infoLabel).text.toString())
        // "Go premium" must close the gate and start the premium screen, which openPremiumFrom
        // then verifies.
        clickText(gate.window!!.decorView, "Go premium")
        assertFalse(gate.isShowing)
        openPremiumFrom(create)
    }

    @Test
    fun freeUserGetsBannerAndCountedInterstitialAdFreeTierGetsNone() {
        val free = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().findViewById<AdView>(R.id.adView)
        // A free user's dashboard shows the banner and starts loading an ad.
        assertTrue(free.visibility == View.VISIBLE && free.isLoading)
        // every third chance requests an interstitial; unfilled, leaving counts it back down
        val counts = (1..2).map {
            val create = Robolectric.buildActivity(CreateTimesliceActivity::class.java).setup().get()
            val opened = getInterstitialAdCounter(app)
            create.onBackPressed()
            assertTrue(create.isFinishing)
            opened to getInterstitialAdCounter(app)
        }
        // Each pair is the counter after opening and after leaving. The first visit reads 2 both
        // times; the second raises it to 3, and leaving brings it back to 2.
        assertEquals(listOf(2 to 2, 3 to 2), counts)
        setSilverUser(app, true)
        val paid = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().findViewById<AdView>(R.id.adView)
        // A silver user gets no banner.
        assertEquals(View.GONE, paid.visibility)
        Robolectric.buildActivity(CreateTimesliceActivity::class.java).setup().get().onBackPressed()
        // Leaving CreateTimesliceActivity as a silver user leaves the counter at 2, so no
        // interstitial chance is counted.
        assertEquals(2, getInterstitialAdCounter(app))
    }
}
