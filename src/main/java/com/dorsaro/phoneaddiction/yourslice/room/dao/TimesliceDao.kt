/*
 * Provides basic reads and writes for time_slice rows. Inserting one returns the new row id, which
 * other code can store as timesliceId in app_timeslice links.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice

@Dao
interface TimesliceDao {

    @Query("select * from time_slice")
    fun getAll(): List<Timeslice>

    /**
     * The return type is non-null, so exactly one row is expected for the id.
     */
    @Query("select * from time_slice where id=:id")
    fun get(id: Long): Timeslice

    /**
     * Returns the SQLite row id of the inserted slice.
     */
    @Insert
    fun insert(timeslice: Timeslice): Long

    @Insert
    fun insertAll(timeslices: List<Timeslice>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(timeslice: Timeslice)

    @Delete
    fun delete(timeslice: Timeslice)
}
