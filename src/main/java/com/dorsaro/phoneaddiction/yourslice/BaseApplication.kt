/*
 * Sets up app-wide notification plumbing once per process start. onCreate first registers three
 * notification channels: an offer channel, a usage channel and a timeslice channel. It then
 * subscribes this install to two Firebase Cloud Messaging topics: a general offer topic and a
 * per-country variant. The subscription calls run inside tryCatch.
 */
package com.dorsaro.phoneaddiction.yourslice

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessaging
import com.dorsaro.phoneaddiction.yourslice.util.OFFER_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.OFFER_CHANNEL_NAME
import com.dorsaro.phoneaddiction.yourslice.util.TIMESLICE_NOTIFY_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.USAGE_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.USAGE_CHANNEL_NAME
import com.dorsaro.phoneaddiction.yourslice.util.getUserCountry
import com.dorsaro.phoneaddiction.yourslice.util.tryCatch

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        tryCatch {
            FirebaseMessaging.getInstance().subscribeToTopic("channel_offer_notifications")
            // The per-country topic is the base topic name with getUserCountry() appended
            // directly, with no separator.
            FirebaseMessaging.getInstance().subscribeToTopic("channel_offer_notifications" + getUserCountry())
        }
    }

    private fun createNotificationChannel(){
        // NotificationChannel and createNotificationChannel exist only from API 26 (O), so older
        // devices skip channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService can return null, and the safe calls below then skip every channel.
            val notificationManager:NotificationManager? =
                getSystemService(NotificationManager::class.java)
            // Running this on every launch does not duplicate channels: creating a channel whose
            // ID already exists updates that channel rather than adding a new one.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    OFFER_CHANNEL_ID,
                    OFFER_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    USAGE_CHANNEL_ID,
                    USAGE_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
            // Unlike the other two channels, this channel's visible name is a literal string
            // rather than a shared constant.
            notificationManager?.createNotificationChannel(
                NotificationChannel(
                    TIMESLICE_NOTIFY_CHANNEL_ID,
                    "Notify Timeslice",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
    }
}
