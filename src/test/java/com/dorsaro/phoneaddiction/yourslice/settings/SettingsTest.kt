/*
 * Walks the settings screens as a user would, under Robolectric. Each test builds an activity,
 * clicks views by id, idles the main looper for 100 ms so posted work runs, and opens the next
 * screen from the Intent the previous one started. open first checks that such an Intent names the
 * expected class, then builds the activity through its full setup. The tests cover the dashboard
 * entry point, the Intents handed to other apps for rating, mail and sharing, the web, about and
 * FAQ pages, the dark mode switch that restarts the screens in night mode, and the stored sticky
 * notification choice.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getNotificationOption
import com.dorsaro.phoneaddiction.yourslice.preference.isDarkModeEnabled
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the looper clock 100 ms ahead and runs whatever falls due, so short delayed
     * posts from a click also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        // Fails early when a started Intent is for another class, before anything is built from
        // it.
        assertEquals(type.name, intent.component!!.className)
        // setup takes the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun settings() = open(SettingActivity::class.java)

    @Test
    fun dashboardSettingsButtonOpensSettingsWithTheDeveloperConsoleHidden() {
        val dashboard = open(DashboardActivity::class.java)
        val found = ArrayList<View>()
        // Collects every view whose text contains Settings, ignoring case; single throws unless
        // exactly one view matches.
        dashboard.window.decorView.findViewsWithText(found, "Settings", View.FIND_VIEWS_WITH_TEXT)
        // the button is the card around the "Settings" label
        (found.single().parent as View).performClick()
        // The settings screen is built from the Intent the dashboard just started.
        val settings = open(SettingActivity::class.java, shadowOf(dashboard).nextStartedActivity)
        // The developer console card is hidden while the purchase card shows.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.devConsoleCard).visibility)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.purchaseCard).visibility)
    }

    @Test
    fun rateEmailAndShareHandTheirIntentsToTheSystem() {
        val settings = settings()
        // Each click starts one activity and nextStartedActivity pops the most recent, so every
        // Intent is read right after its own click.
        click(settings, R.id.rateUsView)
        val rate = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The view Intent is aimed at the store app's package and carries the store page URL built
        // from this app's package name.
        assertEquals("com.android.vending", rate.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", rate.dataString)

        click(settings, R.id.suggestionButton)
        // The mail Intent comes wrapped in a chooser and is read back from EXTRA_INTENT.
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The selector holds the bare mailto: address, while the outer Intent carries the
        // recipients and the subject.
        assertEquals("mailto:", email.selector!!.dataString)
        assertArrayEquals(arrayOf("contact@company.example", "dev@company.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Reg: Suggestions About Yourslice App", email.getStringExtra(Intent.EXTRA_SUBJECT))

        click(settings, R.id.shareView)
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the shared text is fixed: a space and then the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(" https://bit.ly/34znK5m"))
    }

    @Test
    fun privacyPolicyAboutUsAndFaqShowTheirPages() {
        val settings = settings()
        click(settings, R.id.privacyPolicy)
        val policy = open(PrivacyPolicyActivity::class.java, shadowOf(settings).nextStartedActivity)
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://www.company.example/privacy-policy.html",
            shadowOf(policy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        click(settings, R.id.aboutUs)
        val about = open(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity)
        // The website view starts a view Intent whose data is the site address.
        click(about, R.id.websiteView)
        assertEquals("http://www.company.example/", shadowOf(about).nextStartedActivity.dataString)

        click(settings, R.id.faqView)
        val faq = open(FaqActivity::class.java, shadowOf(settings).nextStartedActivity)
        val list = faq.findViewById<RecyclerView>(R.id.recyclerView)
        // The FAQ list lays out three rows.
        assertEquals(3, list.childCount)
        // Row 2 shows the entries at index 2 of QUESTIONS and ANSWERS in its two labels.
        assertEquals(QUESTIONS[2], list.getChildAt(2).findViewById<TextView>(R.id.questionLabel).text)
        assertEquals(ANSWERS[2], list.getChildAt(2).findViewById<TextView>(R.id.answerLabel).text)
    }

    @Test
    fun darkModeSwitchStoresItAndRestartsTheScreensInTheNewTheme() {
        // the night mode applies to every live AppCompat activity: forget those that earlier tests left open
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        val settings = settings()
        click(settings, R.id.darkModeSwitch)
        // The switch stores dark mode at once and then finishes the settings screen.
        assertTrue(isDarkModeEnabled(app))
        assertTrue(settings.isFinishing)
        // the most recent first: settings is started over the dashboard
        val settingsIntent = shadowOf(settings).nextStartedActivity
        // Popped second, so it was started first: the dashboard is restarted beneath the new
        // settings screen.
        assertEquals(DashboardActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // The restarted screen is built from the saved settings Intent and must come up in night
        // mode with the switch checked.
        val restarted = open(SettingActivity::class.java, settingsIntent)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, restarted.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(restarted.findViewById<SwitchCompat>(R.id.darkModeSwitch).isChecked)
        // restoring the switch on the new screen does not restart the task again
        assertFalse(restarted.isFinishing)
    }

    @Test
    fun stickyNotificationOptionIsStoredAndBroadcast() {
        val settings = settings()
        click(settings, R.id.stickyNotificationView)
        val options = open(NotificationOptionActivity::class.java, shadowOf(settings).nextStartedActivity)
        // Each option row holds its RadioButton as child 1, while the row itself takes the click.
        fun radio(id: Int) = options.findViewById<ViewGroup>(id).getChildAt(1) as RadioButton
        // With nothing stored yet, the next-timeslice option starts checked.
        assertTrue(radio(R.id.nextTimesliceOption).isChecked)

        click(options, R.id.appRunningOption)
        // Choosing the app-running option stores the value 2 and announces it through the
        // UPDATE_NOTIFICATION broadcast.
        assertEquals(2, getNotificationOption(app))
        assertEquals("com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION", shadowOf(app).broadcastIntents.last().action)
        assertTrue(radio(R.id.appRunningOption).isChecked)
        // Only one option stays checked after the change.
        assertFalse(radio(R.id.nextTimesliceOption).isChecked)
    }
}
