/*
 * Keeps phone unlock records in the Room database and reconciles them against app usage records.
 * Both DAOs come from the shared AppUsageDatabase instance. Most methods pass straight through to
 * PhoneUnlockDao. validateUnlock reads app usage, may rewrite the unlocks, and then stores a new
 * checkpoint time in preferences.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application

import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.preference.getLastPhoneValidatedTime
import com.dorsaro.phoneaddiction.yourslice.preference.setLastPhoneValidatedTime
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppUsageDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.PhoneUnlockDao
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock

import java.util.Date

class PhoneUnlockRepo(val context: Application) {

    private val phoneUnlockDao: PhoneUnlockDao
    private val appUsageDao: AppUsageDao

    init {
        AppUsageDatabase.getInstance(context).let {
            phoneUnlockDao = it.phoneUnlockDao()
            appUsageDao = it.appUsageDao()
        }
    }

    fun getAll() = phoneUnlockDao.getAll()
    fun insert(phoneUnlock: PhoneUnlock = PhoneUnlock()) = phoneUnlockDao.insert(phoneUnlock)

    fun insertAll(phoneUnlocks: List<PhoneUnlock>) = phoneUnlockDao.insertAll(phoneUnlocks)

    fun get(startTime: Long, endTime: Long) = phoneUnlockDao.get(startTime, endTime)

    fun getUnlockCount(startTime: Long, endTime: Long) =
        phoneUnlockDao.getUnlockCount(startTime, endTime)

    /**
     * Works only on the window from the stored checkpoint to now, so each call checks only records
     * added since the previous call. The checkpoint moves forward even when nothing is rewritten.
     */
    fun validateUnlock() {
        val lastTime = getLastPhoneValidatedTime(context)
        val appUsage = appUsageDao.getAllHappyTime(lastTime, Date().toMillis())
        val unlocks = phoneUnlockDao.get(lastTime, Date().toMillis())

        // Rebuild the unlock records from app usage when fewer unlocks were recorded
        if (appUsage.size > unlocks.size) {
            // Example: since the checkpoint there are 5 usage records but only 3 unlocks.
            // deleteAll receives the checkpoint time, and then 5 rebuilt unlocks are inserted, one
            // for each usage start time.
            phoneUnlockDao.deleteAll(lastTime)
            val items = mutableListOf<PhoneUnlock>()
            for (item in appUsage) {
                val phoneUnlock = PhoneUnlock()
                phoneUnlock.timeStamp = item.startTime
                items.add(phoneUnlock)
            }
            insertAll(items)
        }
        setLastPhoneValidatedTime(context, Date().toMillis())
    }

}
