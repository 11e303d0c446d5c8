/*
 * Shows a lock overlay through the WindowManager for a given package and tells the user when that
 * app can next be used. The view is inflated once and reused. lockApp fills the labels from
 * service.state.timeslices and adds the view, and unlockView removes it. isAppLocked tracks
 * whether the add succeeded.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.getAppIcon
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import com.dorsaro.phoneaddiction.yourslice.util.getLayoutParams
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import com.dorsaro.phoneaddiction.yourslice.util.extension.yyyy_MM_dd
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.dd_MMM_yyyy
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.extension.start

import java.util.Date

@SuppressLint("InflateParams")
class AppLockView(val service: BackgroundService) {

    var mWindowManager: WindowManager? = null
    var lockView: View? = null
    var isAppLocked: Boolean = false

    init {
        mWindowManager =
            service.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        lockView = View.inflate(service.application, R.layout.layout_lock_screen, null)
    }

    /**
     * Kotlin runs these initializers after the init block because it follows declaration order. If
     * they were placed above it, lockView would still be null and all three would be null.
     */
    val appNameLabel = lockView?.findViewById<TextView>(R.id.appNameLabel)
    val appIcon = lockView?.findViewById<ImageView>(R.id.appIcon)
    val nextUnlockTimeLabel = lockView?.findViewById<TextView>(R.id.nextUnlockTimeLabel)

    fun lockApp(pName: String) {
        appNameLabel?.text = "${getAppName(service.application, pName)} is Locked"
        appIcon?.setImageDrawable(getAppIcon(service.application, pName))
        val timeslices = service.state.timeslices.filter {
            it.apps.contains(pName)
        }
        var completeLabel = ""

        var date = Date()
        var startDate = ""
        var endDate = ""
        // Look through the coming week for the next time the app becomes usable
        timeslices.forEach { timeslice ->
            for (dayOffset in 0..6) {
                // Builds date-plus-time strings and compares them as text, which gives
                // chronological order only while both formats are fixed width. An empty startDate
                // makes isEarlier true for the first candidate.
                val isEarlier = startDate.isEmpty() || "${Date().add(dayOffset).yyyy_MM_dd()}${timeslice.startTime}" < "${date.yyyy_MM_dd()}$startDate"
                // Skips today's occurrence once the current time has reached its start, so the
                // search moves on to later days.
                val isUpcoming = !(dayOffset == 0 && Date().HHmm() >= timeslice.startTime)
                if (isEarlier && isUpcoming) {
                    if (isDayEnabled(timeslice.scheduledDays, Date().add(dayOffset).index())) {
                        date = Date().add(dayOffset)
                        startDate = timeslice.startTime
                        endDate = timeslice.endTime
                    } else {
                        date = Date().add(dayOffset)
                        startDate = Date().add(dayOffset).start().HHmm()
                        endDate = ""
                    }
                }

            }
        }
        // If no timeslice lists the package, startDate stays empty and date stays now, so the
        // label reads "will unlock at" followed by "today".
        completeLabel = if (endDate.isEmpty()) {
            "${getAppName(service.application, pName)} will unlock at $startDate"
        } else {
            "${getAppName(service.application, pName)} will unlock from $startDate to $endDate"
        }
        // Example: a candidate found at offset 1 matches Date().add(1), so the label ends with
        // "tomorrow". Offsets 2 to 6 show the formatted date.
        completeLabel = if (Date().yyyy_MM_dd() == date.yyyy_MM_dd()) {
            "$completeLabel today"
        } else if (Date().add(1).yyyy_MM_dd() == date.yyyy_MM_dd()) {
            "$completeLabel tomorrow"
        } else {
            "$completeLabel on ${date.dd_MMM_yyyy()}"
        }
        nextUnlockTimeLabel?.text = completeLabel
        // isAppLocked is set only when addView does not throw. A failure is printed and the flag
        // keeps its previous value.
        try {
            mWindowManager?.addView(lockView, service.application.getLayoutParams())
            isAppLocked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unlockView() {
        // The flag is cleared before removal, so it reads false even if removeView throws.
        isAppLocked = false
        lockView?.run {
            try {
                mWindowManager?.removeView(this)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
