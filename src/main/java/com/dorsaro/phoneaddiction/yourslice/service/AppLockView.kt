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
     * These read lockView, so they must stay declared after the init block. Kotlin runs
     * initializers in source order, and placed earlier they would see null.
     */
    val appNameLabel = lockView?.findViewById<TextView>(R.id.appNameLabel)
    val appIcon = lockView?.findViewById<ImageView>(R.id.appIcon)
    val nextUnlockTimeLabel = lockView?.findViewById<TextView>(R.id.nextUnlockTimeLabel)

    fun lockApp(pName: String) {
        appNameLabel?.text = "${service.application.getAppName(pName)} is Locked"
        appIcon?.setImageDrawable(service.application.getAppIcon(pName))
        // Only slices that list this package can end the lock. With none, startDate stays empty
        // and the label reads "will unlock at" with no time, followed by "today".
        val timeslices = service.state.timeslices.filter {
            it.apps.contains(pName)
        }
        var completeLabel = ""

        var date = Date()
        var startDate = ""
        var endDate = ""
        // Look through the coming week for the next time the app becomes usable
        timeslices.forEach { timeslice ->
            for (item in 0..6) {
                // Date and time are joined into one string, so plain string comparison orders
                // candidates only while both parts have fixed width.
                val sameDate = startDate.isEmpty() || "${yyyy_MM_dd(add(Date(), item))}${timeslice.startTime}" < "${yyyy_MM_dd(date)}$startDate"
                // Today is skipped once the slice's start time has already passed.
                val nameStartTime = !(item == 0 && HHmm(Date()) >= timeslice.startTime)
                if (sameDate && nameStartTime) {
                    if (isDayEnabled(timeslice.scheduledDays, index(add(Date(), item)))) {
                        date = add(Date(), item)
                        startDate = timeslice.startTime
                        endDate = timeslice.endTime
                    } else {
                        // On a day the slice is not scheduled, the candidate is that day's start
                        // with no end time.
                        date = add(Date(), item)
                        startDate = HHmm(start(add(Date(), item)))
                        endDate = ""
                    }
                }

            }
        }
        completeLabel = if (endDate.isEmpty()) {
            "${service.application.getAppName(pName)} will unlock at $startDate"
        } else {
            "${service.application.getAppName(pName)} will unlock from $startDate to $endDate"
        }
        completeLabel = if (yyyy_MM_dd(Date()) == yyyy_MM_dd(date)) {
            "$completeLabel today"
        } else if (yyyy_MM_dd(add(Date(), 1)) == yyyy_MM_dd(date)) {
            "$completeLabel tomorrow"
        } else {
            "$completeLabel on ${dd_MMM_yyyy(date)}"
        }
        nextUnlockTimeLabel?.text = completeLabel
        // addView throws if the view is already attached or the window cannot be added.
        // isAppLocked is set only when it succeeds.
        try {
            mWindowManager?.addView(lockView, service.application.getLayoutParams())
            isAppLocked = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unlockView() {
        // Cleared before removal, so it ends false even if removeView throws.
        isAppLocked = false
        lockView?.run {
            try {
                isAppLocked = false
                mWindowManager?.removeView(this)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
