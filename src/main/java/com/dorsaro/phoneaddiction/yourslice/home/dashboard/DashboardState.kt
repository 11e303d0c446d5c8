/*
 * Holds the dashboard's figures: a usage value, a visit count, timeslices sorted into several
 * groups, and two timeslice counts.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

/**
 * Every field defaults to zero or an empty list, so DashboardState() with no arguments gives an
 * empty dashboard.
 */
data class DashboardState(
    var usage: Long = 0,
    var visits: Int = 0,
    var currentTimeslices: List<Timeslice> = listOf(),
    var activeTimeslices:  List<Timeslice> = listOf(),
    var nextTimeslices:  List<Timeslice> = listOf(),
    var todayCompletedTimeslices:  List<Timeslice> = listOf(),
    var todayUpcomingTimeslices:  List<Timeslice> = listOf(),
    var otherTimeslices:  List<Timeslice> = listOf(),
    var timeslices: List<Timeslice> = listOf(),
    var todaysTimesliceCount: Int = 0,
    var otherTimesliceCount: Int = 0,
    )
