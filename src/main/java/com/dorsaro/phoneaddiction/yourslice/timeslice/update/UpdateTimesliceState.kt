/*
 * Holds the editing screen's data: the edited timeslice, a separate copy, timeslice lists,
 * categories keyed by a Long id, and three app-settings lists. All fields default to empty values
 * and are var, so holders can replace each one in place. Data-class equals and copy cover only
 * these properties.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.update

import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

data class UpdateTimesliceState(
    var timeslice: Timeslice = Timeslice(),
    var timeslices: List<Timeslice> = listOf(),
    var timesliceCopy: Timeslice = Timeslice(),
    var otherTimeslice: List<Timeslice> = listOf(),
    var categoryMap: Map<Long, CategoryModel> = HashMap(),
    var selectedApps: ArrayList<AppSettings> = arrayListOf(),
    var alreadySelectedApps: ArrayList<AppSettings> = arrayListOf(),
    var otherApps: ArrayList<AppSettings> = arrayListOf()
)
