/*
 * Declares the actions the settings layout's data binding calls on its handler, and
 * SettingActivity implements each one as navigation, sharing, email or a dark-mode change.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.widget.CompoundButton

/**
 * Settings Activity interface
 */
interface SettingInterface {

    fun rateNow()
    fun emailUs(isSuggestion: Boolean)
    fun openAboutUs()
    fun showPrivacyPolicy()
    fun openInAppPurchase()
    fun navPinLock()
    fun shareDrawable()
    fun toggleDarkMode(compoundButton: CompoundButton, isEnable: Boolean)
    fun navDevConsole()
    fun navFaqs()
    fun navStickyNotifications()


}
