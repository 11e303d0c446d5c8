/*
 * Watches posted notifications and snoozes those from packages for which NotificationRepo returns
 * a positive snooze duration. Each snoozed notification is recorded through the repository, and
 * UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY is broadcast. The repository is created in onCreate,
 * which runs before any notification callback. Removals are only logged.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.app.Notification
import android.content.Intent
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.millisToHMFormat
import java.util.Date

class NotificationService : NotificationListenerService() {

    /**
     * Packages whose snoozed notifications are not saved, including this app's own package.
     */
    private val systemPackages = listOf("com.android.vending", "android", "com.dorsaro.phoneaddiction.yourslice")

    private lateinit var notificationRepo: NotificationRepo

    override fun onCreate() {
        super.onCreate()
        log("Starting NotificationService()")
        notificationRepo = NotificationRepo(application)
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Notifications from this app, and every notification below API 26 where
        // snoozeNotification is unavailable, get only the default handling.
        if (sbn.packageName != "com.dorsaro.phoneaddiction.yourslice" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val duration = notificationRepo.getSnoozeDuration(sbn.packageName)
            // A duration of 0 or less means the package is not snoozed; the millisecond value is
            // passed unchanged to snoozeNotification.
            if (duration > 0) {
                snoozeNotification(sbn.key, duration)
                log("notification snoozed by ${millisToHMFormat(duration)}")
                saveNotification(sbn)
            } else {
                super.onNotificationPosted(sbn)
            }
        } else {
            super.onNotificationPosted(sbn)
        }
    }

    private fun saveNotification(sbn: StatusBarNotification) {
        if (sbn.packageName in systemPackages) return
        val model = NotificationModel()
        model.pkg = sbn.packageName
        val ticker = sbn.notification?.tickerText
        // tickerText may be absent; the resulting empty title is replaced by "Notification from"
        // plus the app name.
        model.title = ticker?.toString() ?: ""
        model.timeStamp = Date().toMillis()
        if (model.title.isEmpty())
            model.title = "Notification from ${getAppName(applicationContext, sbn.packageName)}"
        notificationRepo.insert(model)
        val bundle = sbn.notification.extras
        log("title: ${bundle.getString(Notification.EXTRA_TITLE)}, text: ${bundle.getCharSequence(Notification.EXTRA_TEXT)}")

        // Sent after the insert, so a receiver refreshing on it can find the new row.
        val intent = Intent()
        intent.action = UPDATE_NOTIFICATION_SCREEN_BROADCAST_KEY
        sendBroadcast(intent)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        val extras = sbn?.notification?.extras
        val title = extras?.getString(Notification.EXTRA_TITLE) ?: ""
        log("title: $title, text: ${extras?.getCharSequence(Notification.EXTRA_TEXT)}")
    }

    override fun onDestroy() {
        super.onDestroy()
        log("NotificationService: onDestroy()")
    }
}
