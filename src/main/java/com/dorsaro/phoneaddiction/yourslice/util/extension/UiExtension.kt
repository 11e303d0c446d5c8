package com.dorsaro.phoneaddiction.yourslice.util.extension

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.Window
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.preference.isDarkModeEnabled
import com.dorsaro.phoneaddiction.yourslice.premium.getInterstitialAdCounter
import com.dorsaro.phoneaddiction.yourslice.premium.incrementInterstitialAdCounter
import com.dorsaro.phoneaddiction.yourslice.premium.isAdFree
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import org.jetbrains.anko.doAsync
import java.net.URL

private const val INTERSTITIAL_AD_FREQUENCY = 3
private const val OFFER_NOTIFICATION_ID = 7

// status bar in the screen's background colour, with dark icons in light mode
fun setStatusBar(activity: Activity, window: Window) {
    window.statusBarColor = ContextCompat.getColor(activity, R.color.neomorph_background)
    if (!isDarkModeEnabled(activity)) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

// banner ad, none for the ad-free tiers
fun AdView.loadBannerAd(context: Context) {
    if (context.isAdFree()) {
        visibility = View.GONE
    } else {
        loadAd(AdRequest.Builder().build())
    }
}

/**
 * Counts each chance to show an interstitial: every third one shows it. The screen decrements
 * the counter when the ad did not load, so the next chance tries again.
 */
fun showInterstitialAd(context: Context): Boolean {
    if (context.isAdFree()) {
        return false
    }
    incrementInterstitialAdCounter(context)
    return getInterstitialAdCounter(context) % INTERSTITIAL_AD_FREQUENCY == 0
}

// posts a notification that opens the intent, with the image when it can be loaded
fun showNotification(context: Context, heading: String?, subtext: String?, imageUrl: String?, intent: Intent, channel: String) {
    context.doAsync {
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.mipmap.logo)
            .setContentTitle(heading)
            .setContentText(subtext)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
        try {
            val image = BitmapFactory.decodeStream(URL(imageUrl).openStream())
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        } catch (e: Exception) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(subtext))
        }
        NotificationManagerCompat.from(context).notify(OFFER_NOTIFICATION_ID, builder.build())
    }
}
