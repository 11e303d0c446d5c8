/*
 * Offer is a mutable holder for one offer's display, scheduling and notification fields. Text
 * fields default to empty, numeric fields to zero and code to "7". clone builds an independent
 * copy.
 */
package com.dorsaro.phoneaddiction.yourslice

import com.dorsaro.phoneaddiction.yourslice.extension.toText
import java.util.Date

class Offer {
    var id = ""
    var name = ""
    var heading = ""
    var subtext = ""
    var offerPercent = 0
    /**
     * Both dates default to the construction time converted to text, taken from two separate
     * Date() calls.
     */
    var endDate = Date().toText()
    var startDate = Date().toText()
    var countryCode = ""
    var code = "7"
    var extras = ""
    var imageUrl = ""
    var lastNotified = ""
    var notifHeading = ""
    var notifSubtext = ""
    var notifImageUrl = ""
    var countryException = ""
    var showNotif = 0
    var offerHighlight = ""
    var footerText = ""
    var notificationTime = ""
    /**
     * Copies all twenty fields. Every field is a String or an Int, both immutable, so changing the
     * copy never changes the original.
     */
    fun clone(): Offer {
        val offer = Offer()

        offer.id = id
        offer.name = name
        offer.heading = heading
        offer.subtext = subtext
        offer.offerPercent = offerPercent
        offer.endDate = endDate
        offer.startDate = startDate
        offer.countryCode = countryCode
        offer.code = code
        offer.extras = extras
        offer.imageUrl = imageUrl
        offer.notifHeading = notifHeading
        offer.lastNotified = lastNotified
        offer.notifSubtext = notifSubtext
        offer.notifImageUrl = notifImageUrl
        offer.countryException = countryException
        offer.showNotif = showNotif
        offer.offerHighlight = offerHighlight
        offer.footerText = footerText
        offer.notificationTime = notificationTime
        return offer
    }
}
