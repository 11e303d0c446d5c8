/*
 * Click actions the dashboard layout calls through its handler variable; DashboardActivity
 * implements them and sets itself as the handler.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

interface DashboardInterface {
    fun navNotification()
    fun navSubscription()
    fun navSettings()
    fun dismissRateCard()
    fun rateAppClicked()
    fun dismissShareCard()
    fun shareAppClicked()
    fun navCreateTimeslice()
}
