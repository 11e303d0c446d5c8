package com.dorsaro.phoneaddiction.yourslice.util

import java.util.Date

/**
 * One timeslice drawn on AnalogClockView: an arc from startTime to endTime in the given colour.
 */
class ArcSlice {
    var startTime: Date? = null
    var endTime: Date? = null
    var color: Int = 0
}
