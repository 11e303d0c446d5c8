/*
 * Reads and writes per-app settings through the settings DAO, filling each record's display name
 * and category from the installed package before it is stored.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.getDefaultSettings
import com.dorsaro.phoneaddiction.yourslice.util.getAppCategory
import com.dorsaro.phoneaddiction.yourslice.util.getAppName
import org.jetbrains.anko.doAsync

class AppSettingsRepo(val application: Application) {
    private val categoryRepo = CategoryRepo(application)
    private val appSettingsDao = AppUsageDatabase.getInstance(application).appSettingsDao()

    fun getAll(): List<AppSettings> {
        return appSettingsDao.getAllAppSettings()
    }

    /**
     * Returns the first stored row for the package; if there is none, it creates default settings,
     * persists them through insert and returns that new object, so a read can write to the
     * database.
     */
    fun get(pName: String): AppSettings {
        val settings = appSettingsDao.get(pName)
        if (settings.isNotEmpty())
            return settings.first()
        else {
            val s = getDefaultSettings(pName, false)
            s.name = getAppName(application, pName)
            insert(s)
            return s
        }
    }

    fun getByCategory(categoryId: Int): List<AppSettings> {
        return appSettingsDao.getByCategory(categoryId)
    }

    fun getSystemApps(): List<AppSettings>{
        return appSettingsDao.getSystemApps()
    }

    fun getNonSystemApps(): List<AppSettings>{
        return appSettingsDao.getNonSystemApps()
    }

    fun getInstalledDisableApps(): List<String>{
        return appSettingsDao.getInstalledDisableApps()
    }

    fun insert(appSettings: AppSettings) {
        // Name and category are recomputed on every insert, overwriting any values the caller set.
        appSettings.appCategory = getAppCategory(application, appSettings.packageName)
        appSettings.name = getAppName(application, appSettings.packageName)
        appSettingsDao.insert(appSettings)
    }

    fun insertAll(appSettings: List<AppSettings>) {
        appSettings.forEach {
            it.name = getAppName(application, it.packageName)
            it.appCategory = getAppCategory(application, it.packageName)
        }
        // Only the database write runs in the background via doAsync, so this returns before the
        // rows are stored, while names and categories are filled on the calling thread.
        doAsync {
            appSettingsDao.insertAll(appSettings)
        }
    }

    fun update(appSettings: AppSettings) {
        appSettingsDao.update(appSettings)
    }

    fun delete(appSettings: AppSettings) {
        appSettingsDao.delete(appSettings)
    }


}
