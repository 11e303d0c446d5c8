/*
 * Reads all stored notifications off the main thread, groups them by day and app package, and
 * publishes the groups, newest first, through liveData. Each group key joins a start-of-day millis
 * value and the package name with "####", and deleteNotificationGroup passes such a key to the
 * repository. Both delete methods run on the calling thread and leave liveData unchanged, so
 * loadNotifications must be called again to show the result.
 */
package com.dorsaro.phoneaddiction.yourslice.notification

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo

import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class NotificationViewModel(val context: Application) : AndroidViewModel(context) {

    val notificationRepo = NotificationRepo(context)
    private val mutableLiveData = MutableLiveData<List<Pair<String, List<NotificationModel>>>>()
    val liveData: LiveData<List<Pair<String, List<NotificationModel>>>> get() = mutableLiveData

    fun loadNotifications() {
        doAsync {
            val notifications = notificationRepo.getAll()

            // Group by day and package, newest group first
            val timestampNotificationMap = mutableMapOf<String, MutableList<NotificationModel>>()
            notifications.forEach { model ->
                val key = "${Date(model.timeStamp).start().toMillis()}####${model.pkg}"
                val list = timestampNotificationMap.getOrPut(key, { mutableListOf<NotificationModel>() })
                list.add(model)
            }

            val sortedList = timestampNotificationMap.toList()
                .sortedByDescending {
                    // Groups are ordered by their latest timestamp. Every list holds at least one
                    // item, because getOrPut is always followed by add, so maxBy never returns
                    // null here and the 0L fallback is not reached.
                    it.second.maxBy { it.timeStamp }?.timeStamp ?: 0L
                }
                .map { Pair(it.first, it.second.toMutableList()) }

            // MutableLiveData.value may only be set on the main thread, so the result is handed
            // back through uiThread.
            uiThread {
                mutableLiveData.value = sortedList
            }
        }
    }

    fun deleteNotificationGroup(key: String) {
        notificationRepo.delete(key)
    }

    fun deleteNotification(id: Long) {
        notificationRepo.delete(id)
    }
}
