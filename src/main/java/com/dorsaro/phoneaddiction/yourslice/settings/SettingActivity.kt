/*
 * Hosts the settings screen: the data-bound layout calls back into the SettingInterface methods,
 * and each one starts another screen or an outside intent. onResume refreshes state that can
 * change while the screen is hidden, namely whether the purchase card shows and where the
 * dark-mode switch sits. Opening PIN-lock settings is gated: with no stored PIN an intro dialog
 * leads to PIN setup, otherwise EnterPinActivity is started for a result and onActivityResult
 * opens PinLockSettingsActivity on success. Toggling dark mode saves the choice and rebuilds the
 * task so the new theme takes effect.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivitySettingsBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.preference.isDarkModeEnabled
import com.dorsaro.phoneaddiction.yourslice.preference.setDarkMode
import com.dorsaro.phoneaddiction.yourslice.premium.PremiumFeatureActivity
import com.dorsaro.phoneaddiction.yourslice.premium.isGoldUser
import com.dorsaro.phoneaddiction.yourslice.premium.isPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.premium.isSilverUser
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinActivity
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.PinLockIntroDialog
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.PinLockSettingsActivity
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.SetPinActivity
import com.dorsaro.phoneaddiction.yourslice.util.APP_SETTINGS
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_CODE
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_SCREEN_FLAG
import com.dorsaro.phoneaddiction.yourslice.util.DEVELOPER_MODE
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import kotlinx.android.synthetic.main.activity_settings.*
import org.jetbrains.anko.startActivity

class SettingActivity : BaseActivity(), SettingInterface {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBar(this, window)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // Routes the layout's click and switch bindings to this activity's SettingInterface
        // methods.
        binding.handler = this

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setUp(getString(R.string.text_settings))
        }

        val animationView = findViewById<LottieAnimationView>(R.id.animationView)
        animationView.setAnimation("premium_gold.json")

        // The developer console card is hidden whenever DEVELOPER_MODE is false, and this is
        // decided once per creation.
        devConsoleCard.isGone(!DEVELOPER_MODE)
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a tier change made on another screen is reflected when the
        // user comes back.
        purchaseCard.isGone(isPlatinumUser())

        // Read from the stored preference on each resume, so the switch matches the theme after
        // the restart done in toggleDarkMode.
        darkModeSwitch.isChecked = isDarkModeEnabled(this)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, and the call still passes on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun rateNow() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dorsaro.phoneaddiction.yourslice")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package sends the link only to the store app instead of offering a browser.
        goToMarket.setPackage("com.android.vending")

        startActivity(goToMarket)
    }

    override fun emailUs(isSuggestion: Boolean) {

        // Any exception thrown while building or launching the email chooser is shown as a toast
        // instead of crashing the screen.
        try {
            email()
        } catch (e: Exception) {
            toast("Please set Default email Application")
        }
    }

    override fun showPrivacyPolicy() {
        startActivity(Intent(applicationContext, PrivacyPolicyActivity::class.java))
    }

    override fun openAboutUs() {
        startActivity(Intent(applicationContext, AboutUsActivity::class.java))
    }

    override fun openInAppPurchase() {
        startActivity(Intent(applicationContext, PremiumFeatureActivity::class.java))
    }

    override fun shareDrawable() {
        val strAppLink = getString(R.string.share_app_message) + " https://bit.ly/34znK5m"
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "YourSlice - Smart App Blocker")
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.putExtra(Intent.EXTRA_TEXT, strAppLink)
        startActivity(shareIntent)
    }

    override fun navPinLock() {

        // An empty stored PIN means none has been set yet, so the user goes through the intro
        // dialog to SetPinActivity instead of being asked for a PIN.
        if(getParentalLockPin().isEmpty()) {

            PinLockIntroDialog(this) {
                startActivity(Intent(this, SetPinActivity::class.java))
            }.show()

        } else {

            val intent = Intent(this, EnterPinActivity::class.java)
            // Screen mode APP_SETTINGS is echoed back and checked in onActivityResult together with
            // request code ARG_PIN_CODE. Both values must stay in sync with that check.
            intent.putExtra(ARG_PIN_SCREEN_FLAG, APP_SETTINGS)
            startActivityForResult(intent, ARG_PIN_CODE)

        }



    }

    override fun toggleDarkMode(compoundButton: CompoundButton, isEnable: Boolean) {


        // The preference is written before the restart so the recreated activities read the new
        // value.
        setDarkMode(this, isEnable)

        val settingsIntent = Intent(this, SettingActivity::class.java)
        val dashboardIntent = Intent(this, DashboardActivity::class.java)

        dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // Clears every activity in this task, then starts the dashboard with settings on top, so
        // back still returns to the dashboard under the new theme.
        finishAffinity()

        startActivity(dashboardIntent)
        startActivity(settingsIntent)

        // Replaces the default transition with a fade, while the NO_ANIMATION flags above turn off
        // the animations of each started activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    }

    /**
     * The chooser is built from an ACTION_SEND intent whose selector is a bare mailto: SENDTO, so
     * only email apps are offered while the recipients, subject and body travel on the send
     * intent.
     */
    private fun email() {
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf(
                "contact@company.example",
                "dev@company.example"
            )
        )

        // The subject gets a suffix for the highest tier held, checked platinum first, then gold,
        // then silver; a user with no tier gets no suffix.
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "Reg: Suggestions About Yourslice App" + (if (isPlatinumUser()) " (Platinum)" else if (isGoldUser()) " (Gold)" else if (isSilverUser()) " (Silver)" else "")
        )
        val appVersion = "1.14"
        val androidVersionCode = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        val androidDeviceCode = "${Build.MODEL}"
        // The body fills feedback_template with the app version, the Android release with its SDK
        // level, the device model and the locale's country name; for example, release 13 on SDK 33
        // becomes "13 (33)".
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Dear YourSlice App Team,\n" + getString(
                R.string.feedback_template,
                appVersion, androidVersionCode, androidDeviceCode, resources.configuration.locale.displayCountry
            )
        )

        emailIntent.selector = selectorIntent

        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ARG_PIN_CODE) {
            // PinLockSettingsActivity opens only on RESULT_OK with mode APP_SETTINGS echoed back.
            // Cancelling or a wrong PIN leaves the user here.
            if (resultCode == Activity.RESULT_OK && data != null &&  data.getIntExtra(ARG_PIN_SCREEN_FLAG, 0) == APP_SETTINGS) {
                startActivity(Intent(this, PinLockSettingsActivity::class.java))
            }
        }

    }

    /**
     * Uses Anko's reified startActivity helper, as do the two navigations below.
     */
    override fun navDevConsole() {
        startActivity<DeveloperConsoleActivity>()
    }

    override fun navFaqs() {
        startActivity<FaqActivity>()
    }

    override fun navStickyNotifications() {
        startActivity<NotificationOptionActivity>()
    }

}
