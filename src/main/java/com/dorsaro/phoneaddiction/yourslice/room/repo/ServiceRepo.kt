/*
 * Gives callers one entry point over five repositories, each built with the same Application, and
 * forwards each call to the repository that owns the data. The three getTotalUsage overloads
 * differ by their third argument: none, a String package name, or a Long category.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application

import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock

class ServiceRepo(val application: Application) {

    private val appUsageRepo = AppUsageRepo(application)
    private val appSettingsRepo = AppSettingsRepo(application)
    private val phoneUnlockRepo = PhoneUnlockRepo(application)
    private val dataSyncRepo = DataSyncRepo(application)
    private val timesliceRepo = TimesliceRepo(application)

    fun getSettings(pName: String) = appSettingsRepo.get(pName)
    fun getTimeslices() = timesliceRepo.getAll()
    fun getTotalUsage(startTime: Long, endTime: Long, packageName: String) =
        appUsageRepo.getTotalUsage(startTime, endTime, packageName)

    fun getTotalUsage(startTime: Long, endTime: Long) =
        appUsageRepo.getTotalUsage(startTime, endTime)

    fun getTotalUsage(startTime: Long, endTime: Long, category: Long) =
        appUsageRepo.getTotalUsage(startTime, endTime, category)

    /**
     * With no argument, a new default PhoneUnlock is inserted.
     */
    fun insertPhoneUnlock(phoneUnlock: PhoneUnlock = PhoneUnlock()) = phoneUnlockRepo.insert(
        phoneUnlock
    )

    fun refreshAppUsage() = dataSyncRepo.refreshAppUsage()
}
