/*
 * Wraps the notification table and works out how long notifications for an app stay snoozed. The
 * delete methods hand their work to doAsync and return at once, while insert and getAll run on the
 * caller's thread. getSnoozeDuration maps the app's timeslice links to their timeslices and keeps
 * those with notificationFlag set. It returns 0 when one of these is active now or when none is
 * enabled for today, and otherwise the milliseconds until the next one opens.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.NotificationDao
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import com.dorsaro.phoneaddiction.yourslice.util.log
import com.dorsaro.phoneaddiction.yourslice.util.millisToHMFormat
import java.util.Date
import org.jetbrains.anko.doAsync

class NotificationRepo(val context: Application) {

    private val notificationDao : NotificationDao = AppUsageDatabase.getInstance(context = context).notificationDao()

    /**
     * Both repos are read only by getSnoozeDuration.
     */
    private val appTimesliceRepo = AppTimesliceRepo(context)
    private val timesliceRepo = TimesliceRepo(context)

    fun insert(notification: NotificationModel) {
        notificationDao.insert(notification)
    }

    fun getAll() = notificationDao.getAll()

    /**
     * The key has the form "first####second", and the two parts are passed to the DAO separately.
     */
    fun delete(key:String){
        doAsync {
            // The key must hold "####". Without it, keyParts[1] throws inside the background block.
            val keyParts = key.split("####")
            notificationDao.delete(keyParts[0], keyParts[1])
        }
    }

    fun delete(id:Long) {
        doAsync {
            notificationDao.delete(id)
        }
    }

    fun deleteAll(timestamp:Long){
        doAsync {
            notificationDao.deleteAll(timestamp)
        }
    }

    /**
     * Start and end times are compared with the current time as given by HHmm.
     */
    fun getSnoozeDuration(pkg:String):Long{
        val notificationTimeslices = appTimesliceRepo.get(pkg).map {
                timesliceRepo.get(it.timesliceId)
            }.filter {
                it.notificationFlag
            }
        val snoozeDuration = notificationTimeslices.filter {
                // Only timeslices enabled for today's day index decide whether a snooze applies at
                // all.
                isDayEnabled(it.scheduledDays, (Date()).index())
            }.let {
                if(it.isNotEmpty()){
                    var flag = true
                    for (item in it){
                        // Both bounds are inclusive, so a slice from 09:00 to 12:00 counts as
                        // active at exactly 12:00 and gives 0.
                        if(item.startTime <= (Date()).HHmm() && (Date()).HHmm() <= item.endTime){
                            flag = false
                            break
                        }
                    }
                    // For example, take slices today from 09:00 to 12:00 and from 18:00 to 20:00,
                    // with the time now 14:30. None is active, and 18:00 is the earliest later
                    // start, so the result is the millis until 18:00 plus 1000.
                    if(flag){
                        it.filter { item ->
                            item.startTime > (Date()).HHmm()
                        }.sortedBy {item ->
                            item.startTime
                        }.let {item ->
                            if(item.isNotEmpty()) {
                                (item.first().startTime.toDate().toMillis() - Date().toMillis() + 1000L).apply {
                                    log("Snooze Duration: ${millisToHMFormat(this)}")
                                }
                            } else{
                                // When no slice starts later today, all notification timeslices
                                // are checked against tomorrow's day index, not just today's.
                                notificationTimeslices.filter {item ->
                                    isDayEnabled(item.scheduledDays, Date().add(1).index())
                                }.sortedBy {item ->
                                    item.startTime
                                }.let{item ->
                                    if(item.isEmpty())
                                        ((Date()).end().toMillis() - Date().toMillis()  + 1000).apply {
                                            // With no slice tomorrow, the snooze lasts until the
                                            // end of today plus one second.
                                            log("Snooze Duration: ${millisToHMFormat(this)}")
                                        }
                                    else
                                        (item.first().startTime.toDate().add(1).toMillis() - Date().toMillis()  + 1000).apply {
                                            // Uses tomorrow's earliest start, moved on with add(1)
                                            // after toDate, plus one second.
                                            log("Snooze Duration: ${millisToHMFormat(this)}")
                                        }
                                }
                            }
                        }
                    }else
                        0L
                }else
                    0L
            }
        return snoozeDuration
    }

}
