/*
 * Runs as a sticky foreground service that tracks which app is in the foreground, keeps per-app,
 * per-category and total usage counters for today, locks apps blocked by the stored timeslices,
 * and posts notifications. onCreate must set up the repository and ServiceState before any other
 * member runs, because the polling thread, the minute timer and both receivers all read the shared
 * state. Every second the polling loop reads the current package from usage events and then hands
 * control to onAppChanged on the UI thread. Shutdown works by clearing mUsageStatsManager, which
 * ends that loop.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.HHmmss
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.home.SplashActivity
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getNotificationOption
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.ServiceRepo
import com.dorsaro.phoneaddiction.yourslice.util.MILLIS_IN_DAY
import com.dorsaro.phoneaddiction.yourslice.util.STICKY_NOTIFICATION_ID
import com.dorsaro.phoneaddiction.yourslice.util.TIMESLICE_NOTIFY_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.USAGE_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.millisToHMFormat
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isAppLocked

import java.util.Date
import java.util.Random

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class BackgroundService : Service() {

    private var mUsageStatsManager: UsageStatsManager? = null
    private var mNotificationManager: NotificationManager? = null
    private var powerManager: PowerManager? = null

    /**
     * One builder is kept for the sticky notification, so each getUsageNotification call
     * overwrites the settings it set on the previous call.
     */
    private var mBuilder = NotificationCompat.Builder(this, USAGE_CHANNEL_ID)
    lateinit var serviceRepo: ServiceRepo
    lateinit var state: ServiceState

    override fun onBind(intent: Intent?): Nothing? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        serviceRepo = ServiceRepo(this.application)
        state = ServiceState(this)
        // state is created before this call because getUsageNotification may read state.timeslices
        // when the notification option is 1. STICKY_NOTIFICATION_ID is reused by the timer and
        // the update receiver, so their posts replace this foreground notification.
        startForeground(STICKY_NOTIFICATION_ID, getUsageNotification())

        // Reloads the timeslices from the repository after the first notification has been posted,
        // so that notification may be built from whatever timeslices ServiceState starts with.
        loadState()
        mUsageStatsManager = getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager?

        timer.start()
        // Polling depends on mUsageStatsManager and powerManager, so it starts only after both are
        // fetched.
        startAppChecker()

        // ACTION_USER_PRESENT fires when the user dismisses the keyguard, which is how phone
        // unlocks get counted.
        this.registerReceiver(broadcastReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))

        this.registerReceiver(updateBroadcastReceiver, IntentFilter(UPDATE_NOTIFICATION_BROADCAST_KEY))
    }

    fun loadState() {
        state.apply {
            timeslices = serviceRepo.getTimeslices()
        }
    }

    // Polls the foreground app once per second until the usage stats manager is cleared
    private fun startAppChecker() {
        // The loop body runs on a background thread, so the repository reads stay off the main
        // thread, while UI work and stopSelf are posted back through uiThread. isRegistered makes
        // the unlockView call happen once per stretch of screen-off or unknown-package ticks, and
        // any tick that sees an app resets it.
        doAsync {
            var isRegistered = false
            while (mUsageStatsManager != null) {
                Thread.sleep(1000)
                val runningPackageName = refreshCurrentPackage()

                if (powerManager == null) {
                    uiThread {
                        mUsageStatsManager = null
                        stopSelf()
                    }

                } else if (runningPackageName != null && powerManager != null && powerManager!!.isInteractive) {
                    val appSettings = serviceRepo.getSettings(runningPackageName)
                    uiThread {
                        onAppChanged(appSettings)
                    }
                    isRegistered = false
                } else {
                    if (!isRegistered) {
                        state.appLockView.unlockView()
                        isRegistered = true

                        uiThread {
                            checkForUnlockedTimeslices()
                        }
                    } else {

                        uiThread {
                            checkForUnlockedTimeslices()
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one polling tick (1000 ms) to each counter. When the package differs from the last one,
     * all three counters are reset from the repository, so the ticks added just above are dropped
     * in that case. Package names are compared ignoring case.
     */
    internal fun onAppChanged(appSettings: AppSettings) {
        state.apply {
            appUsageTime += 1000
            categoryUsage += 1000
            totalUsageTime += 1000

            val packageName = appSettings.packageName

            if (!packageName.equals(previousPackage, true)) {

                appStartedTimeStamp = System.currentTimeMillis()
                // Overlays from the previous app are hidden before the new app is checked for a
                // lock.
                hideAll()

                serviceRepo.refreshAppUsage()

                val todayStart = Date().start().toMillis()

                appUsageTime = serviceRepo.getTotalUsage(todayStart, Date().toMillis(), appSettings.packageName)
                // todayStart + MILLIS_IN_DAY spans 24 hours from todayStart. App usage, by
                // contrast, is only counted up to now.
                categoryUsage = serviceRepo.getTotalUsage(todayStart, todayStart + MILLIS_IN_DAY, appSettings.appCategory)
                totalUsageTime = serviceRepo.getTotalUsage(todayStart, todayStart + MILLIS_IN_DAY)
            }

            appSettingsLiveData.value = appSettings
            previousPackage = appSettings.packageName

            updateFields(appSettings)
            checkForUnlockedTimeslices()
        }
    }

    /**
     * A timeslice fires only when its start time, formatted to the second, equals the current
     * time. The match therefore depends on this being called during that second, and the polling
     * loop provides a call on every tick.
     */
    internal fun checkForUnlockedTimeslices() {

        val todayTimeslices = state.timeslices.filter {
            isDayEnabled(it.scheduledDays, Date().index())
        }

        todayTimeslices.forEach { timeslice ->
            if (timeslice.notifyFlag && timeslice.startTime.toDate().HHmmss() == Date().HHmmss()) {
                notifyTimesliceUnlocked(timeslice)
            }
        }
    }

    /**
     * Returns the timeslice scheduled for today with the nearest start later than now, or null
     * when none is left. The null-check lets the first candidate be taken even though nextEnlapsed
     * starts at 0.
     */
    private fun getNextTimeslice(): Timeslice? {
        val timeslices = state.timeslices

        val todayTimeslices = timeslices.filter {
            isDayEnabled(it.scheduledDays, Date().index())
        }

        var nextEnlapsed = 0L
        var nextTimeslice: Timeslice? = null

        todayTimeslices.forEach { timeslice ->
            if (timeslice.startTime.toDate().HHmmss() > Date().HHmmss()) {
                val difference = timeslice.startTime.toDate().toMillis() - Date().toMillis()
                if (difference < nextEnlapsed || nextTimeslice == null) {
                    nextEnlapsed = difference
                    nextTimeslice = timeslice
                }
            }
        }

        return nextTimeslice
    }

    /**
     * A 24-hour countdown ticking every 60 s that restarts itself in onFinish, so the sticky
     * notification is refreshed about once a minute for as long as the service runs.
     */
    private val timer = object: CountDownTimer(86400000L, 60000) {
        override fun onFinish() {
            this.start()
        }

        override fun onTick(millisUntilFinished: Long) {
            mNotificationManager?.notify(STICKY_NOTIFICATION_ID, getUsageNotification())
        }
    }

    /**
     * Notification option 1 shows the next timeslice, or says none are left today. Any other value
     * shows a generic running label.
     */
    private fun getUsageNotification(): Notification {

        val notificationOption = getNotificationOption(applicationContext)
        val remoteView: RemoteViews = if (notificationOption == 1) {
            val nextTimeslice = getNextTimeslice()

            if (nextTimeslice != null) {
                RemoteViews(packageName, R.layout.notification_timeslice_notify).apply {
                    setTextViewText(R.id.title, "Next Timeslice:  ${nextTimeslice.name}")
                    setTextViewText(R.id.description, "Will Unlock at ${nextTimeslice.startTime}")
                }
            } else {
                RemoteViews(packageName, R.layout.sticky_notification_usage).apply {
                    setTextViewText(R.id.label, "No Timeslice left for today")
                }
            }
        } else {
            RemoteViews(packageName, R.layout.sticky_notification_usage).apply {
                setTextViewText(R.id.label, "Yourslice is running...")
            }
        }

        val intent = Intent(this, DashboardActivity::class.java)
        intent.putExtra("sticky_yourslice", "sticky")
        // Request code 68 with flags 0 means a later call with the same intent gets back the
        // existing PendingIntent rather than a new one.
        val notifyPendingIntent = PendingIntent.getActivity(
                this, 68, intent, 0)

        val notification =  mBuilder
                .setSmallIcon(R.mipmap.logo)
                .setContentIntent(notifyPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCustomContentView(remoteView)
                .setOnlyAlertOnce(true)
                .build()

        val bundle = Bundle()
        bundle.putString("sticky_yourslice", "sticky")
        // Replaces the notification's whole extras bundle with one that carries only the sticky
        // marker.
        notification.extras = bundle
        return notification
    }

    /**
     * An app is locked only when showNewView accepts these settings and a stored timeslice reports
     * the package as locked.
     */
    private fun updateFields(appSettings: AppSettings) {
        state.apply {
            if (showNewView(appSettings)) {
                val isAppLocked = timeslices.isAppLocked(appSettings.packageName)

                if (isAppLocked) {
                    appLockView.lockApp(appSettings.packageName)
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing this ends the polling loop at its next condition check.
        mUsageStatsManager = null
        state.hideAll()
        timer.cancel()
        mNotificationManager?.cancelAll()

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so each call is guarded separately and one failure does not skip the other.
        try {
            unregisterReceiver(broadcastReceiver)
        } catch(e: Exception ) {
            e.printStackTrace()
        }

        try {
            unregisterReceiver(updateBroadcastReceiver)
        } catch(e: Exception ) {
            e.toString()
        }
        super.onDestroy()
    }

    /**
     * Triggered by UPDATE_NOTIFICATION_BROADCAST_KEY. It reloads timeslices from the repository
     * and immediately reposts the sticky notification, so the change shows without waiting for the
     * next timer tick.
     */
    private val updateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            loadState()

            log("updateBroadcastReceiver triggered")
            mNotificationManager?.notify(STICKY_NOTIFICATION_ID, getUsageNotification())
        }
    }

    /**
     * Records at most one unlock per 2000 ms. For example, unlocks at t=0 and t=1500 ms record
     * only the first, and one at t=2100 records again. lastUnlockUpdated lives in the companion
     * object, so the throttle is shared by every instance in the process.
     */
    private val broadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Date().toMillis() - lastUnlockUpdated > 2000) {
                lastUnlockUpdated = Date().toMillis()
                serviceRepo.insertPhoneUnlock()
            }
        }
    }

    private fun notifyTimesliceUnlocked(timeslice: Timeslice) {
        val intent = Intent(this, SplashActivity::class.java)

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val notifyPendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val remoteView = RemoteViews(packageName, R.layout.notification_timeslice_notify)

        remoteView.setTextViewText(R.id.title, "${timeslice.name} got unlocked")


        val startTime = timeslice.startTime.toDate().toMillis()
        val endTime = timeslice.endTime.toDate().toMillis()
        val diff: Long = endTime - startTime
        // A negative difference means the slice ends past midnight, so one day is added. For
        // example, a start of 22:00 and an end of 02:00 gives -20 h, which becomes 4 h.
        remoteView.setTextViewText(R.id.description, "For next ${if (diff < 0) millisToHMFormat(diff + MILLIS_IN_DAY) else millisToHMFormat(diff)}")

        val notification = NotificationCompat.Builder(applicationContext, TIMESLICE_NOTIFY_CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorAccent))
                .setContentIntent(notifyPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContent(remoteView)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build()

        // FLAG_AUTO_CANCEL removes the notification when the user taps it.
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        // A random ID in 0..999999 usually gives each unlock notice its own slot instead of
        // replacing an earlier one.
        manager?.notify(Random().nextInt(1000000), notification)

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service after it kills the process.
        // onCreate then restarts the polling and the timer.
        return Service.START_STICKY
    }

    companion object {
        var lastUnlockUpdated: Long = 0
    }

    /**
     * Scans the last hour of usage events and keeps the last MOVE_TO_FOREGROUND package. If none
     * is found, it falls back to state.previousPackage. It returns null only once
     * mUsageStatsManager has been cleared, so a null result lands in the loop's else branch.
     */
    internal fun refreshCurrentPackage(): String? {
        if (mUsageStatsManager != null) {
            var runningPackageName = ""
            val events = mUsageStatsManager!!.queryEvents(System.currentTimeMillis() - 1000*60*60, System.currentTimeMillis())

            while (events.hasNextEvent()) {
                val event = UsageEvents.Event()
                events.getNextEvent(event)

                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    runningPackageName = event.packageName
                }
            }

            if (runningPackageName.isEmpty()) runningPackageName = state.previousPackage

            return runningPackageName
        }

        return null
    }

}
