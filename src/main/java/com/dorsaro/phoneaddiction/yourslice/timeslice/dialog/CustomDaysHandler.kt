package com.dorsaro.phoneaddiction.yourslice.timeslice.dialog

/**
 * ***********************************************
 * @description Click handler in `CustomDaysDialog` for
 * ([CustomDaysDialog])
 * ***********************************************
 */
interface CustomDaysHandler {
    /**
     * Closes the dialog without reporting a selection.
     */
    fun dismissDialog()

    /**
     * Reports the chosen days, then closes.
     */
    fun onScheduledDays()
}
