/*
 * Holds mutable usage-tracking and app-lock state for a BackgroundService, with usage durations
 * truncated to whole seconds and lock control delegated to an AppLockView built from that service.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import androidx.lifecycle.MutableLiveData
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

class ServiceState(service: BackgroundService) {

    var timeslices: List<Timeslice> = emptyList()

    var totalUsageTime: Long = 0L
        set(value) {//rounded off to seconds
            // Integer division drops the sub-second part, e.g. 12_345 ms becomes 12_000; negative
            // values truncate toward zero.
            field = (value / 1000) * 1000
        }

    var categoryUsage: Long = 0L
        set(value) {//rounded off to seconds
            field = (value / 1000) * 1000
        }

    var appUsageTime: Long = 0L
        set(value) {//rounded off to seconds
            field = (value / 1000) * 1000
        }
    var previousPackage: String = ""
    var appStartedTimeStamp: Long = 0L

    var appLockView = AppLockView(service)
    val appSettingsLiveData = MutableLiveData<AppSettings>()

    /**
     * The settings are ignored; a new view is allowed only while the lock view is not locked.
     */
    fun showNewView(settings: AppSettings): Boolean {
        return !appLockView.isAppLocked
    }

    fun hideAll() {
        appLockView.unlockView()
    }
}
