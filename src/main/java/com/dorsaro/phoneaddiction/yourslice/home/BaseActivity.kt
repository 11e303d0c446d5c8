/*
 * Base activity for the app's screens. On create it builds a spinning KProgressHUD that cannot be
 * cancelled. On both create and resume it reads the stored dark mode flag, sets the app-wide night
 * mode to match, and in dark mode colors the navigation bar with text_color. It also offers
 * showSpotlight, which places one circular Spotlight target over a given view. Subclasses must
 * call super.onCreate before touching progressHud.
 */
package com.dorsaro.phoneaddiction.yourslice.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.kaopiz.kprogresshud.KProgressHUD
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.preference.isDarkModeEnabled
import com.takusemba.spotlight.SimpleTarget
import com.takusemba.spotlight.Spotlight

/**
 * Base activity which creates the KProgressHud loading indicator
 * and applies the dark mode setting.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressHud : KProgressHUD
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
        setDarkTheme()
        if (isDarkModeEnabled(this)) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.text_color)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs again on resume so that a dark mode flag changed while this activity was
        // paused is applied when it returns.
        setDarkTheme()
        if (isDarkModeEnabled(this)) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.text_color)
        }
    }

    /**
     * setDefaultNightMode is process-wide, so the choice made here applies to every AppCompat
     * activity, not only this one.
     */
    private fun setDarkTheme() {
        if(isDarkModeEnabled(applicationContext)){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Builds a single target circled around the view with radius 80f. A touch outside the target
     * closes the overlay.
     */
    fun showSpotlight(view: View, title: String, desc: String){
        val targets : Array<SimpleTarget> = arrayOf(
            SimpleTarget.Builder(this)
                .setPoint(view)
                .setRadius(80f)
                .setTitle(title)
                .setDescription(desc)
                .build()
        )
        Spotlight.with(this)
            .setOverlayColor(ContextCompat.getColor(applicationContext, R.color.black_transparent))
            .setTargets(*targets)
            .setClosedOnTouchedOutside(true)
            .start()
    }
}
