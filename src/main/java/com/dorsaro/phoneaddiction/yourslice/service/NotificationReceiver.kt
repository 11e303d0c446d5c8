/*
 * Handles push messages that carry a numeric "code" data field and manage a promotional offer for
 * users who are not pro. Code 7 builds an Offer from the message data in setOffer and stores it
 * unless the user's country is excluded. It then shows a notification at once, schedules one with
 * setOfferAlarm, or stays silent. Code 8 goes through the private closeOffer. Messages with no
 * data, with a missing or non-numeric code (read as 0), or with any other code are ignored.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dorsaro.phoneaddiction.yourslice.Offer
import com.dorsaro.phoneaddiction.yourslice.preference.closeOffer
import com.dorsaro.phoneaddiction.yourslice.preference.getPromoOffer
import com.dorsaro.phoneaddiction.yourslice.preference.setPromoOffer
import com.dorsaro.phoneaddiction.yourslice.premium.PremiumFeatureActivity
import com.dorsaro.phoneaddiction.yourslice.premium.isProUser
import com.dorsaro.phoneaddiction.yourslice.util.OFFER_CHANNEL_ID
import com.dorsaro.phoneaddiction.yourslice.util.getUserCountry
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.logEvent
import com.dorsaro.phoneaddiction.yourslice.util.setOfferAlarm
import com.dorsaro.phoneaddiction.yourslice.util.extension.showNotification

class NotificationReceiver : FirebaseMessagingService() {


    /**
     * Pro users get neither branch, so offer messages sent to them are dropped without any call to
     * setOffer or closeOffer.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        log("onMessageReceived()")
        if (remoteMessage.data.isEmpty()) return
        val notificationCode = remoteMessage.data["code"]?.toIntOrNull() ?: 0

        when (notificationCode) {
            7 -> {
                if (!isProUser())
                    setOffer(remoteMessage)
            }
            8 -> {
                if (!isProUser()) {
                    logEvent("notification_close_offer")
                    closeOffer(remoteMessage)
                }
            }
        }
    }

    /**
     * Calls the imported closeOffer extension only if an offer is stored, the message has a
     * non-empty id equal to that offer's id, and the user's country is unknown or not excluded;
     * otherwise the stored offer is left as is.
     */
    private fun closeOffer(remoteMessage: RemoteMessage) {
        log(remoteMessage.data.toString())
        val offer = getPromoOffer()
        val country = getUserCountry() ?: ""
        val offerId = remoteMessage.data["id"] ?: ""
        // countryException is plain text, so contains is a substring test: with "US, GB" and
        // country "GB" the condition fails and the offer stays.
        if (offer != null && offerId.isNotEmpty() && (country.isEmpty() || !offer.countryException.contains(country)) && offer.id == offerId) {
            this.closeOffer()
        }
    }

    private fun setOffer(remoteMessage: RemoteMessage) {
        log(remoteMessage.data.toString())
        // Starts from a default Offer and overwrites only fields whose keys appear in the data, so
        // absent keys keep what Offer() sets.
        val offer = Offer()
        if (remoteMessage.data.containsKey("id")) {
            offer.id = remoteMessage.data["id"] ?: ""
        }
        if (remoteMessage.data.containsKey("name")) {
            offer.name = remoteMessage.data["name"] ?: ""
        }
        if (remoteMessage.data.containsKey("heading")) {
            offer.heading = remoteMessage.data["heading"] ?: ""
        }
        if (remoteMessage.data.containsKey("subtext")) {
            offer.subtext = remoteMessage.data["subtext"] ?: ""
        }
        if (remoteMessage.data.containsKey("offerPercent")) {
            // A non-numeric offerPercent becomes 0, which later rules out the scheduled branch.
            offer.offerPercent = remoteMessage.data["offerPercent"]?.toIntOrNull() ?: 0
        }
        if (remoteMessage.data.containsKey("endDate")) {
            offer.endDate = remoteMessage.data["endDate"] ?: ""
        }
        if (remoteMessage.data.containsKey("startDate")) {
            offer.startDate = remoteMessage.data["startDate"] ?: ""
        }
        if (remoteMessage.data.containsKey("countryCode")) {
            offer.countryCode = remoteMessage.data["countryCode"] ?: ""
        }
        if (remoteMessage.data.containsKey("extras")) {
            offer.extras = remoteMessage.data["extras"] ?: ""
        }
        if (remoteMessage.data.containsKey("imageUrl")) {
            offer.imageUrl = remoteMessage.data["imageUrl"] ?: ""
        }
        if (remoteMessage.data.containsKey("lastNotified")) {
            offer.lastNotified = remoteMessage.data["lastNotified"] ?: ""
        }
        if (remoteMessage.data.containsKey("notifHeading")) {
            offer.notifHeading = remoteMessage.data["notifHeading"] ?: ""
        }
        if (remoteMessage.data.containsKey("notifSubtext")) {
            offer.notifSubtext = remoteMessage.data["notifSubtext"] ?: ""
        }
        if (remoteMessage.data.containsKey("notifImageUrl")) {
            offer.notifImageUrl = remoteMessage.data["notifImageUrl"] ?: ""
        }
        if (remoteMessage.data.containsKey("countryException")) {
            //eg "countryException": "US, GB"
            offer.countryException = remoteMessage.data["countryException"] ?: ""
        }
        if (remoteMessage.data.containsKey("offerHighlight")) {
            offer.offerHighlight = remoteMessage.data["offerHighlight"] ?: ""
        }
        if (remoteMessage.data.containsKey("footerText")) {
            offer.footerText = remoteMessage.data["footerText"] ?: ""
        }
        if (remoteMessage.data.containsKey("showNotif")) {
            offer.showNotif = remoteMessage.data["showNotif"]?.toIntOrNull() ?: 0
        }
        if (remoteMessage.data.containsKey("notificationTime")) {
            offer.notificationTime = remoteMessage.data["notificationTime"] ?: ""
        }
        log("notificationTime: ${offer.notificationTime}")
        val userCountry = getUserCountry() ?: ""
        // Same exclusion rule as closeOffer: with countryException "US, GB", a user in GB gets
        // nothing stored or shown, while an unknown country passes.
        if (userCountry.isEmpty() || userCountry !in offer.countryException) {
            // Stored before choosing how to notify, so the silent case still keeps the offer.
            setPromoOffer(offer)
            if (offer.notificationTime.isEmpty()) {
                logEvent("notification_instant_offer")
                val intent = Intent(applicationContext, PremiumFeatureActivity::class.java)
                showNotification(this, offer.notifHeading, offer.notifSubtext, offer.notifImageUrl, intent, OFFER_CHANNEL_ID)
            } else if (offer.notificationTime.isNotEmpty() && offer.showNotif == 1 && offer.offerPercent > 0) {
                setOfferAlarm(applicationContext, offer)
            } else {
                logEvent("notification_silent_offer")
            }
        }
    }
}
