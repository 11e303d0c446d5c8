/*
 * Reads and edits saved categories; with no tableName on the entity, the table takes the class
 * name, which SQLite matches case-insensitively. Lists come back sorted by position, lowest first.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel

@Dao
interface CategoryDao {

    /**
     * Rows that share a position come back in no guaranteed order.
     */
    @Query("select * from categoryModel order by position asc")
    fun getAll(): List<CategoryModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(categoryModel: CategoryModel)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(categoryModel: CategoryModel)

    @Delete
    fun delete(categoryModel: CategoryModel)

    /**
     * Deletes by id alone, without needing a loaded entity.
     */
    @Query("DELETE FROM categoryModel where id=:id")
    fun delete(id: Long)

    @Query("DELETE FROM categoryModel")
    fun deleteAll()
}
