/*
 * Queries and edits app_settings, which holds one row per package name, filtering on the lock
 * flag, the system-app flag or the category. Room stores booleans as integers 1 and 0. The quoted
 * '1' and '0' below are turned into integers by the column's integer affinity before they are
 * compared.
 */
package com.dorsaro.phoneaddiction.yourslice.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings

@Dao
interface AppSettingsDao {

    /**
     * Lists packages with the lock flag set, whether or not they are system apps.
     */
    @Query("SELECT packageName FROM app_settings WHERE autoLockFlag = 1")
    fun getDisableApps(): List<String>

    /**
     * Lists the same locked packages, leaving out any marked as system apps.
     */
    @Query("SELECT packageName FROM app_settings WHERE autoLockFlag = 1 AND isSystemApp = 0")
    fun getInstalledDisableApps(): List<String>

    @Query("SELECT * FROM app_settings WHERE appCategory = :categoryId")
    fun getByCategory(categoryId: Int) : List<AppSettings>

    /**
     * Returns only rows whose isSystemApp is true.
     */
    @Query("SELECT * FROM app_settings  WHERE isSystemApp = '1'")
    fun getSystemApps(): List<AppSettings>

    @Query("SELECT * FROM app_settings  WHERE isSystemApp = '0'")
    fun getNonSystemApps(): List<AppSettings>

    @Query("SELECT * FROM app_settings")
    fun getAllAppSettings(): List<AppSettings>

    /**
     * pName is a LIKE pattern, so several rows may come back. Without wildcards it matches at most
     * the one primary key, ignoring ASCII case.
     */
    @Query("SELECT * FROM app_settings where packageName LIKE :pName")
    fun get(pName: String): List<AppSettings>

    /**
     * Rows whose package name already exists are kept unchanged, so this only adds packages not
     * yet stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(appSettingsList: List<AppSettings>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appSettings: AppSettings)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(appSettings: AppSettings)

    @Delete
    fun delete(appSettings: AppSettings)

    @Query("DELETE FROM app_settings")
    fun deleteAllAppSettings()
}
