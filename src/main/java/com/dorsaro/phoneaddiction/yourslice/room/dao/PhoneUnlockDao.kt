/*
 * Records phone events in phone_unlock, each with a type string and a millisecond startTime. It
 * counts 'user_present' events in a window, lists events in a window, and clears events from a
 * given moment on. The count's window defaults to bounds worked out on each call from the current
 * Date.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.extension.end
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock
import java.util.Date

@Dao
interface PhoneUnlockDao {

    /**
     * The default arguments are evaluated at every call, from a fresh Date passed through start()
     * or end() and then toMillis(). Only rows whose type matches 'user_present' are counted, with
     * both ends of the window included.
     */
    @Query("SELECT COUNT(1) FROM phone_unlock WHERE startTime BETWEEN :startTime AND :endTime AND type LIKE 'user_present'")
    fun getUnlockCount(startTime: Long = Date().start().toMillis(), endTime: Long = Date().end().toMillis()): Int

    @Query("SELECT * FROM phone_unlock WHERE startTime BETWEEN :startTime AND :endTime")
    fun get(startTime: Long, endTime: Long): List<PhoneUnlock>

    @Query("SELECT * FROM phone_unlock")
    fun getAll(): List<PhoneUnlock>

    @Insert
    fun insertAll(phoneUnlocks: List<PhoneUnlock>)

    @Insert
    fun insert(phoneUnlock: PhoneUnlock)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(phoneUnlock: PhoneUnlock)

    @Delete
    fun delete(phoneUnlock: PhoneUnlock)

    /**
     * Removes every event starting at or after startTime.
     */
    @Query("DELETE FROM phone_unlock where startTime >= :startTime")
    fun deleteAll(startTime: Long)
}
