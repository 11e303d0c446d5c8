/*
 * Feeds Firebase data messages straight into NotificationReceiver.onMessageReceived and checks
 * what they leave behind. The results checked are the stored promo offer, a notification with id 7
 * on offerChannel that opens PremiumFeatureActivity, and an alarm whose PendingIntent targets
 * OfferReceiver. The code field picks the action: 7 stores an offer, and 8 clears it only when the
 * id matches the stored one. A timed offer carrying both showNotif and offerPercent waits for its
 * alarm, which the test fires by calling OfferReceiver.onReceive with the saved Intent. Pro users
 * and users whose SIM country is excepted are left untouched by both codes.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.TextView
import com.dorsaro.phoneaddiction.yourslice.preference.getPromoOffer
import com.dorsaro.phoneaddiction.yourslice.premium.PremiumFeatureActivity
import com.dorsaro.phoneaddiction.yourslice.premium.setProUser
import com.dorsaro.phoneaddiction.yourslice.R
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class OfferMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the system NotificationManager, read by offerNotification to find posted
     * notifications.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * Shadow of the AlarmManager; nextScheduledAlarm exposes the alarm that a timed offer sets.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Every pair in data becomes a data entry next to code, and a newly created receiver handles
     * the message, so receivers share no state between calls.
     */
    private fun receive(code: String, vararg data: Pair<String, String>) {
        val message = RemoteMessage.Builder("offers@gcm.googleapis.com").addData("code", code)
        data.forEach { message.addData(it.first, it.second) }
        Robolectric.buildService(NotificationReceiver::class.java).create().get().onMessageReceived(message.build())
    }

    // the notification is built on a background thread
    private fun offerNotification(): Notification? {
        // Polls for up to 5 s. Every 50 ms it idles the main looper so posted work can run, and it
        // stops once any notification exists. When nothing is posted, the null comes only after
        // the full 5 s, so each assertNull on this adds that wait.
        val until = System.currentTimeMillis() + 5000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Only id 7 is looked up; a notification posted under another id would still give null
        // here.
        return notifications.getNotification(7)
    }

    /**
     * Checks the channel and title, then reads the Intent saved inside the content PendingIntent
     * to confirm it targets PremiumFeatureActivity.
     */
    private fun assertOpensPremium(notification: Notification, heading: String) {
        assertEquals("offerChannel", notification.channelId)
        assertEquals(heading, notification.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PremiumFeatureActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun code7ShowsAnInstantOfferThatOpensPremiumAndCode8ClosesOnlyTheSameId() {
        // the manifest's FirebaseInitProvider started Firebase from the app's placeholder settings
        assertEquals(app.getString(R.string.project_id), FirebaseApp.getInstance().options.projectId)
        // No notificationTime is given, so this is an instant offer and its notification is
        // expected at once.
        receive("7", "id" to "spring", "notifHeading" to "Spring sale", "notifSubtext" to "40% off")
        assertEquals("spring", app.getPromoOffer()!!.id)
        assertOpensPremium(offerNotification()!!, "Spring sale")
        // The premium screen is started from the very Intent the notification would launch.
        val premium = Robolectric.buildActivity(PremiumFeatureActivity::class.java,
            shadowOf(offerNotification()!!.contentIntent).savedIntent).setup().get()
        val unlock = premium.findViewById<TextView>(R.id.unlockNowButton)
        // Up to 100 rounds of a 50 ms sleep plus looper idling, about 5 s, until the button text
        // begins with the expected words.
        repeat(100) { if (!unlock.text.startsWith("Unlock Platinum Now")) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        // The exact text ends with a space.
        assertEquals("Unlock Platinum Now ", unlock.text.toString())
        // A close for an id other than the stored spring offer leaves it in place.
        receive("8", "id" to "autumn")
        assertEquals("spring", app.getPromoOffer()?.id)
        // A close with the matching id removes the stored offer.
        receive("8", "id" to "spring")
        assertNull(app.getPromoOffer())
    }

    @Test
    fun timedOfferSetsTheAlarmWhoseReceiverShowsTheStoredOffer() {
        // A timed offer with showNotif set and a percent given, the combination that schedules an
        // alarm instead of notifying.
        receive("7", "id" to "summer", "notifHeading" to "Summer sale", "notificationTime" to "2030-06-01",
            "showNotif" to "1", "offerPercent" to "30")
        // After the full polling wait, still no notification: it waits for the alarm.
        assertNull(offerNotification())
        val alarm = alarms.nextScheduledAlarm!!
        // The trigger time is midnight of notificationTime in the default zone, as
        // SimpleDateFormat parses a yyyy-MM-dd text.
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse("2030-06-01")!!.time, alarm.triggerAtTime)
        // The alarm's PendingIntent holds the broadcast Intent that is delivered by hand below.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(OfferReceiver::class.java.name, fired.component!!.className)
        // Calling onReceive directly plays the part of the alarm going off; the receiver builds
        // the notification from the offer stored earlier.
        OfferReceiver().onReceive(app, fired)
        assertOpensPremium(offerNotification()!!, "Summer sale")
    }

    @Test
    fun offerRulesSilentOffersCountryExceptionsAndProUsers() {
        // a timed offer without showNotif or without a percent is stored silently
        receive("7", "id" to "quiet", "notificationTime" to "2030-06-01", "offerPercent" to "30")
        receive("7", "id" to "quiet", "notificationTime" to "2030-06-01", "showNotif" to "1")
        assertEquals("quiet", app.getPromoOffer()?.id)
        // Neither message set an alarm, and the check after it shows no notification either.
        assertNull(alarms.nextScheduledAlarm)
        assertNull(offerNotification())
        // The SIM country is still unset here, so the exception does not stop this offer and it
        // replaces quiet.
        receive("7", "id" to "world", "countryException" to "us", "notificationTime" to "2030-06-01")
        assertEquals("world", app.getPromoOffer()?.id)
        // pro users are skipped for both codes
        setProUser(app, true)
        // For a pro user neither the new offer nor the close below has any effect, so world stays
        // stored.
        receive("7", "id" to "pro")
        receive("8", "id" to "world")
        assertEquals("world", app.getPromoOffer()?.id)
        setProUser(app, false)
        // a user in an excepted country neither gets nor closes an offer
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("us")
        // The SIM country us is in the excepted list even with a space after the comma, so this
        // offer is not stored and the close that follows is ignored too.
        receive("7", "id" to "us-only", "countryException" to "us, gb")
        receive("8", "id" to "world")
        assertEquals("world", app.getPromoOffer()?.id)
    }
}
