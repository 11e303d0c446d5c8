/*
 * Splash screen that plays one of two Lottie animations, picked at random from the pair that
 * matches dark mode. It records the install date on first run. After a delay it routes to the
 * intro, the first-timeslice setup or the dashboard, depending on stored progress, then finishes
 * itself. On each resume it checks whether the app's NotificationService is among the enabled
 * notification listeners and, on Android O or later, starts it.
 */
package com.dorsaro.phoneaddiction.yourslice.home

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.intro.FirstTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.intro.IntroActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getInstallDate
import com.dorsaro.phoneaddiction.yourslice.preference.isDarkModeEnabled
import com.dorsaro.phoneaddiction.yourslice.preference.setInstallDate
import com.dorsaro.phoneaddiction.yourslice.service.NotificationService
import com.dorsaro.phoneaddiction.yourslice.util.executeAfter
import com.dorsaro.phoneaddiction.yourslice.util.isFirstTimesliceCreated
import com.dorsaro.phoneaddiction.yourslice.util.isIntroPermissionGiven
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.extension.toText
import org.jetbrains.anko.startActivity
import java.util.Date
import java.util.Random

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before the setContentView below; requesting one after
        // content is set makes the platform throw AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        log("SplashActivity onCreate()")
        setContentView(R.layout.activity_splash)


        val random = Random()
        // nextInt(2) yields only 0 or 1, so each theme has exactly two possible animations.
        val ranNumber = random.nextInt(2)
        if(isDarkModeEnabled(this)){
            if(ranNumber == 0){
                findViewById<LottieAnimationView>(R.id.animationView).setAnimation("dark_1.json")
            }else{
                findViewById<LottieAnimationView>(R.id.animationView).setAnimation("dark.json")
            }
        }else{
            if(ranNumber == 0){
                findViewById<LottieAnimationView>(R.id.animationView).setAnimation("anim_splash_1.json")
            }else{
                findViewById<LottieAnimationView>(R.id.animationView).setAnimation("anim_splash_2.json")
            }
        }

        // The date is written only while the stored value is empty, so the first launch's date is
        // kept on every later launch.
        if (getInstallDate().isEmpty()){
            setInstallDate(Date().toText())
        }




        // The checks run in order. Without the intro permission the intro opens. With the
        // permission but no first timeslice, the setup screen opens. Only when both hold does the
        // dashboard open. finish() keeps the splash out of the back stack.
        executeAfter(4000) {
            if (!isIntroPermissionGiven(applicationContext)) {
                startActivity<IntroActivity>()
            }else if(!isFirstTimesliceCreated(applicationContext)){
                startActivity<FirstTimesliceActivity>()
            }else{
                startActivity<DashboardActivity>()
            }
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val componentName = ComponentName(this, NotificationService::class.java)
        // This setting is a colon-separated list of flattened component names. It can be null when
        // no listener is enabled, which counts as not enabled here.
        val flat = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        val enabled = flat != null && flat.contains(componentName.flattenToString())
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startService(Intent(this, NotificationService::class.java))
        }

    }

}
