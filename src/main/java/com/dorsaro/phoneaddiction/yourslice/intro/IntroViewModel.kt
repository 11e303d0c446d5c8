/*
 * Seeds the local database once: nine fixed categories and one settings row per installed
 * application. initApps runs on a background thread, checks a stored flag, inserts categories,
 * then app settings, and only then sets the flag. Each app's settings row gets a boolean chosen
 * from whether the package is listed as disabled or has no launch intent.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.getDefaultSettings
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.CategoryRepo
import com.dorsaro.phoneaddiction.yourslice.util.getDisabledSystemPackage
import com.dorsaro.phoneaddiction.yourslice.util.getLauncherName
import com.dorsaro.phoneaddiction.yourslice.util.getPopulateAppFlag
import com.dorsaro.phoneaddiction.yourslice.util.setPopulateAppFlag
import org.jetbrains.anko.doAsync

class IntroViewModel(val context: Application) : AndroidViewModel(context) {
    private val settingsRepo = AppSettingsRepo(context)
    private val categoryRepo = CategoryRepo(context)

    fun initApps() {
        doAsync {
            if (getPopulateAppFlag(context)) {
                populateCategories()
                populateAppSetting()
                setPopulateAppFlag(context)
            }
        }
    }

    private fun populateCategories() {
        // Parallel lists indexed by id − 1: id 2 gets "Audio" with position 5, and id 5 gets
        // "Social" with position 2.
        val ids = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
        val positions = listOf(1, 5, 3, 4, 2, 6, 7, 8, 9)
        val names = listOf("Game", "Audio", "Video", "Images", "Social", "News", "Maps", "Productivity", "Others")
        for (i in ids) {
            categoryRepo.insert(
                CategoryModel().apply {
                    id = i.toLong()
                    name = names[i - 1]
                    position = positions[i - 1]
                }
            )
        }
    }

    private fun populateAppSetting() {
        // The launcher package plus the listed system packages always get true.
        val disabledApps = mutableListOf<String>().apply { add(getLauncherName(context)); addAll(getDisabledSystemPackage()) }

        // If packageManager is null, the list stays empty and an empty batch is inserted.
        val installedApps = context.packageManager?.getInstalledApplications(0)
        val list = mutableListOf<AppSettings>()
        installedApps?.forEach {
            if (disabledApps.contains(it.packageName))
                list.add(getDefaultSettings(it.packageName, true))
            else if (context.packageManager?.getLaunchIntentForPackage(it.packageName) == null) { // No launch intent,
                if (!it.packageName.contains("incallui"))                                         // except the in-call UI
                    list.add(getDefaultSettings(it.packageName, true))
                else
                    list.add(getDefaultSettings(it.packageName, false))
            }
            else
                list.add(getDefaultSettings(it.packageName, false))
        }
        // All rows are written in one batch after the loop.
        settingsRepo.insertAll(list)
    }

}
