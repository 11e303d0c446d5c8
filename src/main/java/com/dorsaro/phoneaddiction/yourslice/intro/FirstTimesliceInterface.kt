/*
 * Declares the callbacks the first-timeslice intro screen sends for skip, add, colour,
 * schedule-day, start/end time and name edits.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

interface FirstTimesliceInterface {
    fun skipButtonClicked()
    fun addButtonClicked()
    fun onColorClicked()
    fun scheduleDaysClicked()
    fun onTimeClicked(isStartTime: Boolean)
    fun onNameChanged(text: CharSequence)
}
