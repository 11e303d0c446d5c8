/*
 * Reads and writes Timeslice rows. getAll also attaches the package names assigned to each
 * timeslice. Both DAOs come from the shared AppUsageDatabase instance.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application

import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.AppTimesliceDao
import com.dorsaro.phoneaddiction.yourslice.room.dao.TimesliceDao
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

class TimesliceRepo(val application: Application) {
    private val timesliceDao: TimesliceDao
    private val appTimesliceDao: AppTimesliceDao

    init {
        AppUsageDatabase.getInstance(application).let {
            timesliceDao = it.timeSliceDao()
            appTimesliceDao = it.appTimesliceDao()
        }
    }

    /**
     * onEach returns the same list after setting apps on every timeslice, which costs one
     * appTimesliceDao query per row. get(id) returns the row without filling apps.
     */
    fun getAll(): List<Timeslice> {
        return timesliceDao.getAll().onEach {
            it.apps = appTimesliceDao.get(it.id).map { item ->
                item.pName
            }
        }
    }

    fun get(id: Long) = timesliceDao.get(id)

    fun insert(timeslice: Timeslice) = timesliceDao.insert(timeslice)

    fun delete(timeslice: Timeslice) = timesliceDao.delete(timeslice)

    fun update(timeslice: Timeslice) = timesliceDao.update(timeslice)
}
