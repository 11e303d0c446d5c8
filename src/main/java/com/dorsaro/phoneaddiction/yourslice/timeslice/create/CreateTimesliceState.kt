/*
 * Data a create-timeslice screen works on: the timeslice being edited, other timeslices,
 * categories by id, and apps split into selected and others.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.create

import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

data class CreateTimesliceState(
        var timeslice: Timeslice = Timeslice(),
        var timeslices: List<Timeslice> = emptyList(),
        var allTimeslice: List<Timeslice> = emptyList(),
        var categoryMap: Map<Long, CategoryModel> = HashMap(),
        var selectedApps: ArrayList<AppSettings> = ArrayList(),
        var otherApps: ArrayList<AppSettings> = ArrayList()
)
