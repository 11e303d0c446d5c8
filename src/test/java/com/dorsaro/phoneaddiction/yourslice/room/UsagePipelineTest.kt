/*
 * Tests the path from raw usage events to stored rows, dashboard figures and daily digests. Events
 * are added to the shadow UsageStatsManager, and ServiceRepo.refreshAppUsage turns resume and
 * pause pairs into app_usage rows and screen-on spans into "Happy Time" rows.
 * DashboardViewModel.loadState reports today's usage and unlocks. validateAppUsage digests past
 * days into app_digest with visit counts and removes data for packages that are not installed.
 * waitFor drives the main looper while background work finishes.
 */
package com.dorsaro.phoneaddiction.yourslice.room

import android.app.usage.UsageEvents.Event
import android.app.usage.UsageStatsManager
import android.content.Context
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toText
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardViewModel
import com.dorsaro.phoneaddiction.yourslice.preference.setLastResetDate
import com.dorsaro.phoneaddiction.yourslice.room.model.AppDigest
import com.dorsaro.phoneaddiction.yourslice.room.model.AppUsage
import com.dorsaro.phoneaddiction.yourslice.room.model.PhoneUnlock
import com.dorsaro.phoneaddiction.yourslice.room.model.getDefaultSettings
import com.dorsaro.phoneaddiction.yourslice.room.repo.ServiceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.refreshFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UsagePipelineTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each access fetches the current instance again.
     */
    private val db get() = AppUsageDatabase.getInstance(app)
    private val min = 60000L
    /**
     * yesterday is midnight at the start of yesterday.
     */
    private val yesterday = Date().add(-1).start().time


    /**
     * Screen events leave the package and class empty by default.
     */
    private fun event(type: Int, time: Long, pkg: String = "", cls: String = "") =
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            EventBuilder.buildEvent().setEventType(type).setTimeStamp(time).setPackage(pkg).setClass(cls).build())

    private fun use(pkg: String, from: Long, to: Long) {
        event(Event.ACTIVITY_RESUMED, from, pkg, "$pkg.Main")
        event(Event.ACTIVITY_PAUSED, to, pkg, "$pkg.Main")
    }

    /** Yesterday: screen on 10:00-10:30, app a twice (10:01-10:05, 10:06-10:10), app b 10:11-10:20;
     *  app c from 23:50 the day before to 00:10 yesterday. */
    private fun addYesterdaysEvents() {
        // 600 minutes after midnight is 10:00 yesterday.
        val ten = yesterday + 600 * min
        event(Event.SCREEN_INTERACTIVE, ten)
        use("com.example.a", ten + min, ten + 5 * min)
        use("com.example.a", ten + 6 * min, ten + 10 * min)
        use("com.example.b", ten + 11 * min, ten + 20 * min)
        event(Event.SCREEN_NON_INTERACTIVE, ten + 30 * min)
        // App c spans midnight from the day before into yesterday, which exercises the day split.
        use("com.example.c", yesterday - 10 * min, yesterday + 10 * min)
    }

    private fun rows() = db.appUsageDao().getAllInstances(0, Long.MAX_VALUE).map { Triple(it.pName, it.startTime, it.usageTime) }

    @Test
    fun dashboardLoadShowsTodaysUsageAndUnlocks() {
        val now = System.currentTimeMillis()
        // The events start 4 minutes ago, so at least 5 minutes of today are needed to keep them
        // all within today.
        assumeTrue(now - Date().start().time > 5 * min)
        event(Event.SCREEN_INTERACTIVE, now - 4 * min)
        use("com.example.a", now - 3 * min, now - min)
        event(Event.SCREEN_NON_INTERACTIVE, now - min / 2)
        ServiceRepo(app).insertPhoneUnlock()
        // Two unlocks, which the dashboard reports as visits.
        ServiceRepo(app).insertPhoneUnlock()

        val viewModel = DashboardViewModel(app)
        viewModel.loadState()
        // The wait also covers the app-settings sync: it must have created one row for each
        // installed application.
        waitFor { viewModel.observable.value != null && db.appSettingsDao().getAllAppSettings().size == app.packageManager.getInstalledApplications(0).size }

        // Happy Time (3.5 min) and the app (2 min) are both usage
        assertEquals(11 * min / 2, viewModel.observable.value!!.usage)
        assertEquals(2, viewModel.observable.value!!.visits)
    }

    @Test
    fun refreshTurnsEventsIntoMergedAndSplitRowsOnce() {
        addYesterdaysEvents()
        ServiceRepo(app).refreshAppUsage()
        // Running the refresh twice must not duplicate rows.
        ServiceRepo(app).refreshAppUsage()

        val ten = yesterday + 600 * min
        // the day before ends at 23:59:59.999, yesterday starts at 00:00:00.000
        val dayBeforeEnd = yesterday - 1
        // App c is split at midnight. The first part lasts dayBeforeEnd − start = 599,999 ms, and
        // the second is measured from dayBeforeEnd, giving 600,001 ms. App a's two 4-minute
        // sessions merge into one 8-minute row starting at 10:01. The screen span becomes a
        // 30-minute Happy Time row.
        assertEquals(listOf(
            Triple("com.example.c", yesterday - 10 * min, dayBeforeEnd - (yesterday - 10 * min)),
            Triple("com.example.c", yesterday, yesterday + 10 * min - dayBeforeEnd),
            Triple("Happy Time", ten, 30 * min),
            Triple("com.example.a", ten + min, 8 * min),
            Triple("com.example.b", ten + 11 * min, 9 * min)), rows())
    }

    @Test
    fun validationDigestsYesterdayWithUnlocksAsHappyTimeVisits() {
        // The last reset was two days ago, so yesterday has not been digested yet.
        setLastResetDate(app, Date().add(-2).toText())
        addYesterdaysEvents()
        // Three unlocks at 08:20, 08:21 and 08:22 yesterday (500 + i minutes).
        repeat(3) { i -> db.phoneUnlockDao().insert(PhoneUnlock().apply { timeStamp = yesterday + (500 + i) * min }) }

        // a second pass (the dashboard opened again) changes nothing
        repeat(2) { DashboardViewModel(app).validateAppUsage() }
        // The settings row for this app marks the background sync as finished.
        waitFor { db.appSettingsDao().get(app.packageName).isNotEmpty() }

        val day = Date(yesterday).toText()
        // The three unlocks become Happy Time's visit count. App a has one visit despite two
        // sessions, and app c counts only its part after midnight. Usage is truncated to whole
        // seconds, so c's 600,001 ms compares as 600,000.
        assertEquals(listOf(
            listOf("Happy Time", day, 30 * min, 3),
            listOf("com.example.a", day, 8 * min, 1),
            listOf("com.example.b", day, 9 * min, 1),
            listOf("com.example.c", day, 10 * min, 1)),
            db.appDigestDao().getAllAppDigestList().map { listOf(it.pName, it.date, it.usageTime / 1000 * 1000, it.visitCount) }.sortedBy { it[0] as String })
        // The sync flag is set again after validation.
        assertTrue(refreshFlag)
    }

    @Test
    fun validationDropsRowsOfUninstalledAppsAndAddsNewApps() {
        val gone = "com.example.gone"
        db.appSettingsDao().insert(getDefaultSettings(gone, false))
        db.appUsageDao().insertAll(listOf(AppUsage().apply { pName = gone; startTime = yesterday + 60 * min; usageTime = min }))
        // Settings, a usage row and a digest are stored for a package that is not installed.
        db.appDigestDao().insert(AppDigest(gone, Date().add(-3).toText(), min, 1))

        DashboardViewModel(app).validateAppUsage()
        // getTotalUsage returns null once no usage rows remain for the package.
        waitFor { db.appSettingsDao().get(gone).isEmpty() && db.appUsageDao().getTotalUsage(0, Long.MAX_VALUE, gone) == null }

        // The stale digest is gone and no new one was written.
        assertEquals(listOf<AppDigest>(), db.appDigestDao().getAllAppDigestList())
        // This app's own package now has a settings row, with category 9 expected.
        assertEquals(9L, db.appSettingsDao().get(app.packageName).single().appCategory)
    }
}
