/*
 * Stores captured notifications with a millisecond timeStamp, lists them newest first by id, and
 * deletes them one at a time or per package per local calendar day. Day deletes compare local
 * dates of both sides, so any time within the day selects the whole day.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.NotificationModel

@Dao
interface NotificationDao {

    @Query("SELECT * FROM notification_model ORDER BY id DESC")
    fun getAll(): List<NotificationModel>

    /**
     * Only rows whose non-zero id already exists are skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(notifications: List<NotificationModel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(notification: NotificationModel)

    @Delete
    fun delete(notification: NotificationModel)

    @Query("DELETE FROM notification_model where id = :id")
    fun delete(id: Long)

    /**
     * date is a String, but it is divided by 1000, so it must hold epoch milliseconds as digits,
     * which SQLite converts to a number. That package's notifications on the same local day are
     * removed.
     */
    @Query("DELETE FROM notification_model where pkg = :pkg and date(:date/1000,'unixepoch','localtime') = date(timeStamp/1000,'unixepoch','localtime')")
    fun delete(date: String, pkg: String)

    /**
     * Clears every package's notifications on the local day of timeStamp, whatever their time
     * within that day.
     */
    @Query("DELETE FROM notification_model WHERE date(:timeStamp/1000,'unixepoch','localtime') = date(timeStamp/1000,'unixepoch','localtime')")
    fun deleteAll(timeStamp: Long)
}
