package com.dorsaro.phoneaddiction.yourslice.service

import android.app.Activity
import android.os.Looper
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppTimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.SimpleTimeZone
import java.util.TimeZone

/** Local time of day is pinned to `time` by moving the default time zone, so slices do not depend on the hour of the run. */
fun clockAt(time: String) {
    val (h, m, s) = time.split(":").map { it.toInt() }
    var offset = (((h * 60 + m) * 60 + s) * 1000L - System.currentTimeMillis() % 86400000L) % 86400000L
    if (offset > 43200000L) offset -= 86400000L else if (offset < -43200000L) offset += 86400000L
    TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "Test"))
}

/** Idles the main looper until `done`, while doAsync work runs, for at most 6 s. */
fun waitUntil(done: () -> Boolean): Boolean {
    val until = System.currentTimeMillis() + 6000
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

/** Stores a slice with its apps as the create screen does. */
fun addSlice(name: String, start: String, end: String, apps: List<String>, days: Int = 127, blockNotifications: Boolean = false, notify: Boolean = false) {
    val app = RuntimeEnvironment.getApplication()
    val id = TimesliceRepo(app).insert(Timeslice().apply {
        this.name = name; startTime = start; endTime = end; scheduledDays = days; notificationFlag = blockNotifications; notifyFlag = notify
    })
    apps.forEach { AppTimesliceRepo(app).insert(AppTimeslice().apply { timesliceId = id; pName = it }) }
}

/** The dashboard as the launcher reaches it. */
fun startDashboard(): Activity {
    return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
}
