/*
 * Whenever this broadcast arrives, logs an event and shows the stored promo offer's notification,
 * which opens PremiumFeatureActivity on tap. The intent's contents are not read. If no offer is
 * stored, it only logs.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorsaro.phoneaddiction.yourslice.preference.getPromoOffer
import com.dorsaro.phoneaddiction.yourslice.premium.PremiumFeatureActivity
import com.dorsaro.phoneaddiction.yourslice.util.OFFER_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.logEvent
import com.dorsaro.phoneaddiction.yourslice.util.extension.showNotification

class OfferReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, i: Intent) {
        context.logEvent("notification_offer_delayed")
        log("notification_offer_delayed")
        context.getPromoOffer()?.let {
            val intent = Intent(context, PremiumFeatureActivity::class.java)
            showNotification(context, it.notifHeading, it.notifSubtext, it.notifImageUrl, intent, OFFER_CHANNEL_ID)
        }

    }
}
