/*
 * Holds the draft timeslice, the stored timeslices, categories by id, and the selected and other
 * apps for the intro screen.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

/**
 * Every field is a mutable var with an empty default, so the view model can fill it in place and a
 * failed load leaves the default.
 */
data class FirstTimesliceState(
    var timeslice: Timeslice = Timeslice(),
    var timeslices: List<Timeslice> = listOf(),
    var allTimeslice: List<Timeslice> = listOf(),
    var categoryMap: Map<Long, CategoryModel> = HashMap(),
    var selectedApps: ArrayList<AppSettings> = ArrayList(),
    var otherApps: ArrayList<AppSettings> = ArrayList()
)
