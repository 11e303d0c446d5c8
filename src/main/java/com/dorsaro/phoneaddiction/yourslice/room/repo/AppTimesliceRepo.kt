/*
 * Passes app timeslice records straight to the timeslice DAO with no caching or extra logic;
 * lookups and deletes come in two overloads, one keyed by package name and one by timeslice id.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppTimesliceDao
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice

class AppTimesliceRepo(val application: Application) {
    private val appTimesliceDao: AppTimesliceDao = AppUsageDatabase.getInstance(application).appTimesliceDao()

    fun getAll(): List<AppTimeslice> {
        return appTimesliceDao.getAll()
    }

    /**
     * Kotlin picks between this and the Long overload by argument type, so a package name String
     * and a timeslice id never collide.
     */
    fun get(pName: String): List<AppTimeslice> {
        return appTimesliceDao.get(pName)
    }

    fun get(timesliceId: Long): List<AppTimeslice> {
        return appTimesliceDao.get(timesliceId)
    }

    fun insert(appTimeslice: AppTimeslice) {
        appTimesliceDao.insert(appTimeslice)
    }

    fun delete(appTimeslice: AppTimeslice) {
        appTimesliceDao.delete(appTimeslice)
    }

    fun delete(pName: String) {
        appTimesliceDao.delete(pName)
    }

    fun delete(timesliceId: Long) {
        appTimesliceDao.delete(timesliceId)
    }

    fun update(appTimeslice: AppTimeslice) {
        appTimesliceDao.update(appTimeslice)
    }
}
