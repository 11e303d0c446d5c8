/*
 * Builds the dashboard's view of today: total app usage, unlock count and the timeslices grouped
 * for the clock and the lists. loadState does every read and grouping on a background thread. It
 * then swaps the result into state on the main thread and posts it to observable. Only after that
 * does it start updateApps on another background thread. validateAppUsage runs at the start of
 * each load, so the totals are read after the repos' validation calls. The repos are built once
 * per ViewModel from the Application and are shared by all three methods.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorsaro.phoneaddiction.yourslice.extension.HHmm
import com.dorsaro.phoneaddiction.yourslice.extension.aa
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.index
import com.dorsaro.phoneaddiction.yourslice.extension.start
import com.dorsaro.phoneaddiction.yourslice.extension.toDate
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.getDefaultSettings
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppUsageRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.DataSyncRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.NotificationRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.PhoneUnlockRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.util.MILLIS_IN_DAY
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date

class DashboardViewModel(val context: Application) : AndroidViewModel(context) {
    private val dataSyncRepo = DataSyncRepo(context)
    internal val phoneUnlockRepo = PhoneUnlockRepo(context)
    internal val appUsageRepo = AppUsageRepo(context)
    private val appSettingsRepo = AppSettingsRepo(context)
    internal val timesliceRepo = TimesliceRepo(context)
    internal val notificationRepo = NotificationRepo(context)
    /**
     * Written only inside uiThread. Observers reach it through observable, which exposes it
     * without the setter.
     */
    private val stateLiveData: MutableLiveData<DashboardState> = MutableLiveData()

    val observable: LiveData<DashboardState>
        get() = stateLiveData

    /**
     * Holds the last published result. It starts as an empty DashboardState and is replaced by
     * loadState, not changed field by field there.
     */
    var state: DashboardState = DashboardState()

    fun loadState() {
        doAsync {
            // A fresh state each load keeps lists from the previous run from carrying over. It is
            // filled here and replaces the shown state only on the main thread, so a tap on the
            // clock during a reload still reads the lists that are drawn.
            val state = DashboardState()

            // Its failures are recorded and swallowed, so the load always goes on to read usage
            // and unlocks.
            validateAppUsage()

            val startTime = Date().start().toMillis()

            // The query window runs from the start of today up to the same instant one day later.
            val endTime = startTime + MILLIS_IN_DAY

            state.usage = appUsageRepo.getTotalUsage(startTime, endTime)
            state.visits = phoneUnlockRepo.getUnlockCount(startTime, endTime)

            // The sort is by the string start, so it keeps clock order only for zero-padded times.
            state.timeslices = timesliceRepo.getAll().sortedBy { it.startTime }

            val timeslices = ArrayList<Timeslice>()

            // split timeslices that cross the am/pm boundary into two parts
            state.timeslices.forEach {
                // A slice whose start and end fall in the same half of the day is kept whole.
                if (it.startTime.toDate().aa() == it.endTime.toDate().aa())
                    timeslices.add(it)
                else {
                    // The slice is cut at noon or at midnight. For example, 10:00 to 14:00 becomes
                    // 10:00 to 12:00 and 12:00 to 14:00, and 22:00 to 02:00 becomes 22:00 to 24:00
                    // and 00:00 to 02:00. Both parts are added in that order.
                    val prevTs = it.clone()
                    prevTs.endTime = if (it.startTime.toDate().aa().equals(
                            "am",
                            true
                        )
                    ) "12:00" else "24:00"
                    val afterTs = it.clone()
                    afterTs.startTime =
                        if (it.startTime.toDate().aa().equals(
                                "am",
                                true
                            )
                        ) "12:00" else "00:00"

                    timeslices.add(prevTs)
                    timeslices.add(afterTs)
                }

            }

            // These are parts that start in the current half of the day and are scheduled for
            // today.
            state.currentTimeslices = timeslices.filter {
                Date().aa() == it.startTime.toDate().aa() &&
                        isDayEnabled(
                            it.scheduledDays,
                            Date().index()
                        )
            }


            // This selects parts in the other half of the day. If it is now pm, that half is
            // tomorrow morning, so tomorrow's day index is checked. If it is now am, it is this
            // afternoon, so today's index is used. For example, at 15:00 a part from 08:00 to
            // 11:00 is included only if tomorrow is enabled.
            state.nextTimeslices = timeslices.filter {
                Date().aa() != it.startTime.toDate().aa()
                        &&
                        (Date().aa().equals("pm", true)
                                && isDayEnabled(
                            it.scheduledDays,
                            Date().add(1).index()
                        )
                                ||
                                Date().aa().equals("am", true)
                                && isDayEnabled(
                            it.scheduledDays,
                            Date().index()
                        )
                                )
            }


            // Both counts use the unsplit list, so a slice cut at noon is counted once.
            state.todaysTimesliceCount = state.timeslices.filter {
                isDayEnabled(it.scheduledDays, Date().index())
            }.size

            state.otherTimesliceCount = state.timeslices.filter {
                !isDayEnabled(it.scheduledDays, Date().index())
            }.size




            // startTime, endTime and HHmm() are Strings, so these comparisons are lexicographic.
            // They follow clock order only while every value has the same zero-padded width, such
            // as "09:30" before "12:00". An end not after the start runs past midnight: such a
            // slice runs from its start on and until its end, and it does not complete today.
            state.activeTimeslices = state.timeslices.filter {
                (if (it.startTime < it.endTime) it.endTime >= Date().HHmm() && it.startTime <= Date().HHmm()
                else it.endTime >= Date().HHmm() || it.startTime <= Date().HHmm()) &&
                        isDayEnabled(it.scheduledDays, Date().index())
            }

            // This lists the same whole slices that otherTimesliceCount counts.
            state.otherTimeslices = state.timeslices.filter {
                !isDayEnabled(
                    it.scheduledDays,
                    Date().index()
                )
            }

            // A slice that runs past midnight never counts as completed. A slice whose end equals
            // the current HHmm() is also not yet completed, because the test is strict.
            state.todayCompletedTimeslices = state.timeslices.filter {
                isDayEnabled(it.scheduledDays, Date().index()) && it.startTime < it.endTime && it.endTime < Date().HHmm()

            }

            // The test is strict, so a slice starting this minute is active but not upcoming.
            state.todayUpcomingTimeslices = state.timeslices.filter {
                isDayEnabled(it.scheduledDays, Date().index()) && it.startTime > Date().HHmm()
            }



            // Passes the start of the day three days back, in millis, to
            // notificationRepo.deleteAll.
            notificationRepo.deleteAll(Date().add(-3).start().toMillis())

            uiThread {
                // Both the field and the LiveData are set together on the main thread, so code
                // reading state and observers see the same object.
                this@DashboardViewModel.state = state
                stateLiveData.value = state

                // This runs after the state is posted, so inserting default settings does not hold
                // up the dashboard.
                doAsync {
                    updateApps()
                }
            }
        }
    }

    /**
     * knownPackages holds the package name of every settings row. Only installed packages without
     * a row get default settings, and existing rows are left unchanged.
     */
    internal fun updateApps() {
        // The list is read once before the loop. Each contains call scans it linearly.
        val knownPackages = appSettingsRepo.getAll().map { it.packageName }
        // Passing 0 as flags asks for the installed applications without extra metadata.
        context.packageManager?.getInstalledApplications(0)?.forEach {
            val packageName = it.packageName

            if (!knownPackages.contains(packageName)) {
                appSettingsRepo.insert(getDefaultSettings(packageName, false))
            }
        }
    }

    /**
     * Each call has its own try block, so a failure in the data sync validation does not skip the
     * unlock validation. Exceptions go to Crashlytics and are not rethrown.
     */
    internal fun validateAppUsage() {
        try {
            dataSyncRepo.validateAppUsage()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            phoneUnlockRepo.validateUnlock()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
