/*
 * Saves one promotional Offer in a private SharedPreferences file, reads it back, and erases it.
 * setPromoOffer writes each field under its own key. getPromoOffer rebuilds an Offer from those
 * keys and treats a missing or empty offer_id as no saved offer. closeOffer erases every key in
 * the file, so later reads return null.
 */
package com.dorsaro.phoneaddiction.yourslice.preference

import android.content.Context

import com.dorsaro.phoneaddiction.yourslice.Offer

private const val FILENAME = "offer_pref"

fun Context.setPromoOffer(offer: Offer) {
    val editor = this.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit()
    // Each put is followed by apply on the same editor, so each apply commits the edits made so
    // far; after the last one all sixteen values are written. If offer.id is empty, getPromoOffer
    // still returns null whatever else was saved.
    editor.putString("offer_id", offer.id).apply()
    editor.putString("offer_name", offer.name).apply()
    editor.putString("offer_heading", offer.heading).apply()
    editor.putString("offer_subtext", offer.subtext).apply()
    editor.putInt("offer_percent", offer.offerPercent).apply()
    editor.putString("offer_end_date", offer.endDate).apply()
    editor.putString("offer_start_date", offer.startDate).apply()
    editor.putString("offer_country_code", offer.countryCode).apply()
    editor.putString("offer_image_url", offer.imageUrl).apply()
    editor.putString("offer_notif_heading", offer.notifHeading).apply()
    editor.putString("offer_notif_subtext", offer.notifSubtext).apply()
    editor.putString("offer_notif_image_url", offer.notifImageUrl).apply()
    editor.putString("country_exception", offer.countryException).apply()
    editor.putString("offer_highlight", offer.offerHighlight).apply()
    editor.putString("offer_footer", offer.footerText).apply()
    editor.putString("offer_notification_time", offer.notificationTime).apply()
}

fun Context.getPromoOffer(): Offer? {
    val sharedPreferences = this.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
    val offer = Offer()
    // A missing key yields the "" default, and the elvis operator covers a stored null. An empty
    // id returns null before any other key is read.
    offer.id = sharedPreferences.getString("offer_id", "") ?: ""
    if (offer.id.isEmpty()) return null
    offer.name = sharedPreferences.getString("offer_name", "") ?: ""
    offer.heading = sharedPreferences.getString("offer_heading", "") ?: ""
    offer.subtext = sharedPreferences.getString("offer_subtext", "") ?: ""
    // A missing percent reads as 0 and other missing fields as empty strings, so a partly written
    // file still yields an Offer as long as offer_id is present.
    offer.offerPercent = sharedPreferences.getInt("offer_percent", 0)
    offer.endDate = sharedPreferences.getString("offer_end_date", "") ?: ""
    offer.startDate = sharedPreferences.getString("offer_start_date", "") ?: ""
    offer.countryCode = sharedPreferences.getString("offer_country_code", "") ?: ""
    offer.imageUrl = sharedPreferences.getString("offer_image_url", "") ?: ""
    offer.notifHeading = sharedPreferences.getString("offer_notif_heading", "") ?: ""
    offer.notifSubtext = sharedPreferences.getString("offer_notif_subtext", "") ?: ""
    offer.notifImageUrl = sharedPreferences.getString("offer_notif_image_url", "") ?: ""
    offer.countryException = sharedPreferences.getString("country_exception", "") ?: ""
    offer.offerHighlight = sharedPreferences.getString("offer_highlight", "") ?: ""
    offer.footerText = sharedPreferences.getString("offer_footer", "") ?: ""
    offer.notificationTime = sharedPreferences.getString("offer_notification_time", "") ?: ""
    return offer
}

/**
 * Clearing the whole file also removes offer_id, which makes getPromoOffer return null afterwards.
 * apply changes the in-memory values at once and writes to disk asynchronously.
 */
fun Context.closeOffer() {
    this.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).edit()
        .clear().apply()
}
