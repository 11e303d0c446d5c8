/*
 * Drives NotificationService under Robolectric by handing it a built StatusBarNotification, then
 * checks which notifications end up in NotificationRepo. Each test empties the database and pins
 * the local clock at noon through clockAt, so the slice windows decide the outcome. A slice that
 * blocks notifications and is not running at noon records the post and broadcasts the
 * notification-screen update. A slice running at noon, or one without blocking, records nothing.
 * tearDown restores the time zone that clockAt replaced.
 */
package com.dorsaro.phoneaddiction.yourslice.service

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Saved when the test object is built, before setUp calls clockAt and swaps the default zone,
     * so tearDown can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Cleared first so that slices and records from an earlier test in the same run cannot
        // change the counts asserted below.
        AppUsageDatabase.getInstance(app).clearAllTables()
        // At 12:00 the 13:00-14:00 slice has not started yet, while the 11:00-13:00 slice is
        // running.
        clockAt("12:00:00")
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun post(pkg: String, ticker: String) {
        // A fresh service is created for every post, so only the database carries anything from
        // one post to the next.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The ticker is the text the first test later finds stored as the record's title.
        val notification = Notification.Builder(app, "chat").setTicker(ticker).build()
        service.onNotificationPosted(StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
            Process.myUserHandle(), null, System.currentTimeMillis()))
    }

    @Test
    fun aNotificationOutsideItsBlockingSliceIsSnoozedAndRecorded() {
        addSlice("Chat hour", "13:00", "14:00", listOf("com.example.chat"), blockNotifications = true)

        post("com.example.chat", "Are you there?")

        // Only the chat post is expected, paired with its ticker as the title.
        assertEquals(listOf("com.example.chat" to "Are you there?"), NotificationRepo(app).getAll().map { it.pkg to it.title })
        assertEquals("com.dorsaro.phoneaddiction.yourslice.UPDATE_NOTIFICATION_SCREEN", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun aNotificationInsideItsSliceOrOfAnAppWithoutBlockingPasses() {
        // Noon falls inside 11:00-13:00, so the chat slice is running and lets its notification
        // through.
        addSlice("Chat hour", "11:00", "13:00", listOf("com.example.chat"), blockNotifications = true)
        // This slice leaves blockNotifications at its default of false, so mail passes even though
        // noon is outside 13:00-14:00.
        addSlice("Mail hour", "13:00", "14:00", listOf("com.example.mail"))

        post("com.example.chat", "Are you there?")
        post("com.example.mail", "Invoice")

        assertEquals(0, NotificationRepo(app).getAll().size)
    }
}
