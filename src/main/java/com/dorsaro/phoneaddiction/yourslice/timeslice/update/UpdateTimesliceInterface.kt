/*
 * Sets the UI events of the timeslice editing screen: time taps, add, color, notification blocking
 * and day scheduling.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.update

interface UpdateTimesliceInterface {
    fun onTimeClicked(isStartTime: Boolean)
    fun addButtonClicked()
    fun onColorClicked()
    fun onBlockNotificationCheckChanged(blockNotification: Boolean)
    fun scheduleDaysClicked()
}
