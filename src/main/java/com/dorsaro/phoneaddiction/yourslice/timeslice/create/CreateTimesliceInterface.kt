/*
 * Callbacks a create-timeslice screen receives for times, days, colour, the two toggles and
 * adding.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.create

interface CreateTimesliceInterface {

    fun onTimeClicked(isStartTime : Boolean)

    fun scheduleDaysClicked()

    fun addButtonClicked()

    fun onColorClicked()

    fun onBlockNotificationCheckChanged(flag: Boolean)

    fun onLockSettingsCheckChanged(flag: Boolean)

}
