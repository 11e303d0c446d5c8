/*
 * Manages app_timeslice, a link table that pairs a time slice id with a package name. Rows can be
 * read or removed from either side, by package pattern or by slice id. Because both columns form
 * the key, inserting a pair that is already stored replaces it instead of adding a duplicate.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice

@Dao
interface AppTimesliceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(app: AppTimeslice)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(app: AppTimeslice)

    @Delete
    fun delete(app: AppTimeslice)

    /**
     * pName is a LIKE pattern, and the result lists every slice linked to matching packages.
     */
    @Query("select * from app_timeslice where pName LIKE :pName")
    fun get(pName: String): List<AppTimeslice>

    @Query("DELETE FROM app_timeslice where pName LIKE :pName")
    fun delete(pName: String)

    @Query("select * from app_timeslice where timesliceId=:timesliceId")
    fun get(timesliceId: Long): List<AppTimeslice>

    /**
     * Unlinks every package from one slice; the time_slice row itself stays.
     */
    @Query("DELETE FROM app_timeslice where timesliceId = :timesliceId")
    fun delete(timesliceId: Long)

    @Query("select * from app_timeslice")
    fun getAll(): List<AppTimeslice>

    @Query("DELETE FROM app_timeslice")
    fun deleteAll()
}
