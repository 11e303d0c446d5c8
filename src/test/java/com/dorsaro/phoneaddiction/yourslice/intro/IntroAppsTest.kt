/*
 * Checks that starting IntroActivity fills the database: nine named categories in a fixed order,
 * and one app-settings row per installed package with its system flag. One of the two installed
 * test packages has no launch intent, and the other is the in-call package. A second start comes
 * after one category and one settings row are deleted. It restores neither, so both counts stay
 * one lower.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroAppsTest {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Installs a bare package with no activities, so the package manager has no launch intent for
     * it.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

    @Test
    fun introStoresCategoriesAndAppSettingsOnce() {
        install("com.example.tool")
        install("com.android.incallui")
        val db = AppUsageDatabase.getInstance(app)
        val installed = app.packageManager.getInstalledApplications(0).map { it.packageName }.toSet()

        Robolectric.buildActivity(IntroActivity::class.java).setup()
        // Storing runs off the main thread, so this waits until there is one settings row for each
        // installed package.
        waitFor { db.appSettingsDao().getAllAppSettings().size == installed.size }

        assertEquals(listOf("Game", "Social", "Video", "Images", "Audio", "News", "Maps", "Productivity", "Others"),
            db.categoryDao().getAll().map { it.name })
        // Maps each stored package to its system flag, for the checks below.
        val settings = db.appSettingsDao().getAllAppSettings().associate { it.packageName to it.isSystemApp }
        assertEquals(installed, settings.keys)
        // launchable, without a launch intent, the in-call screen
        assertEquals(listOf(false, true, false), listOf(app.packageName, "com.example.tool", "com.android.incallui").map { settings[it] })

        // a second start stores nothing again
        db.categoryDao().delete(1)
        db.appSettingsDao().delete(db.appSettingsDao().get("com.example.tool").single())
        Robolectric.buildActivity(IntroActivity::class.java).setup()
        // Nothing is expected to change, so there is no condition to poll for and a fixed second
        // is waited instead.
        Thread.sleep(1000)
        // Nine categories less the one deleted above.
        assertEquals(8, db.categoryDao().getAll().size)
        // One row less than installed, so the deleted row was not written again.
        assertEquals(installed.size - 1, db.appSettingsDao().getAllAppSettings().size)
    }
}
