/*
 * Handles category reads and writes by forwarding each call unchanged to CategoryDao, returning
 * whatever the DAO returns and running on the caller's thread.
 */
package com.dorsaro.phoneaddiction.yourslice.room.repo

import android.app.Application
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.dao.CategoryDao
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel

class CategoryRepo(val application: Application) {
    /**
     * The DAO comes from AppUsageDatabase.getInstance for the given application when the repo is
     * built.
     */
    private val categoryDao: CategoryDao = AppUsageDatabase.getInstance(application).categoryDao()

    fun getAll() = categoryDao.getAll()

    fun insert(categoryModel: CategoryModel) = categoryDao.insert(categoryModel)

    fun delete(id: Long) = categoryDao.delete(id)

    fun update(categoryModel: CategoryModel) = categoryDao.update(categoryModel)

}
