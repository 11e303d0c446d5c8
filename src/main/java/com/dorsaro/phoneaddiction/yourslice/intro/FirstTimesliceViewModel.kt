/*
 * Loads the intro screen's data on a background thread, checks whether a draft timeslice overlaps
 * a stored one in hours on a shared weekday, and saves the draft together with its chosen apps.
 * loadState builds a fresh state and fills each part in its own try block, so one failing repo
 * leaves the other parts loaded. It then posts the state to the LiveData on the UI thread.
 * getOverlappingTimeslice and createTimeslice read the shared state field, so they need
 * allTimeslice loaded and timeslice and selectedApps set beforehand.
 */
package com.dorsaro.phoneaddiction.yourslice.intro

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.add
import com.dorsaro.phoneaddiction.yourslice.extension.toMillis
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppTimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppUsageRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.CategoryRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.util.getEndTimeForComputation
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled

import java.util.ArrayList
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class FirstTimesliceViewModel(val context: Application) : AndroidViewModel(context) {
    private val timeSliceRepo = TimesliceRepo(context)
    private val appTimesliceRepo = AppTimesliceRepo(context)
    private val appSettingsRepo = AppSettingsRepo(context)
    private val categoryRepo = CategoryRepo(context)
    private val appUsageRepo = AppUsageRepo(context)
    private val stateLiveData = MutableLiveData<FirstTimesliceState>()
    /**
     * loadState replaces this object rather than editing it, so any reference kept to the old
     * state sees none of the loaded data.
     */
    var state = FirstTimesliceState()

    val observable: LiveData<FirstTimesliceState>
        get() = stateLiveData

    fun loadState() {
        doAsync {
            // A new state means a reload drops the draft timeslice and selectedApps, not just the
            // lists.
            state = FirstTimesliceState()
            state.apply {
                try {
                    // If this fails, otherApps stays empty and the usage loop below does nothing.
                    otherApps = ArrayList(appSettingsRepo.getNonSystemApps())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                try {
                    timeslices = timeSliceRepo.getAll()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                try {
                    // usage over the last seven days
                    otherApps.forEach {
                        // usageLimit receives the measured usage total in this window, one query
                        // per app; a failure on one app skips all apps after it, because the loop
                        // sits inside a single try.
                        it.usageLimit = appUsageRepo
                            .getTotalUsage(
                                Date().add(-7).toMillis(),
                                Date().toMillis(),
                                it.packageName
                            )
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                try {
                    // This is the same query as timeslices; allTimeslice is the list the overlap
                    // check scans.
                    allTimeslice = timeSliceRepo.getAll()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                try {
                    // The map is keyed by category id, and if two categories share an id, toMap
                    // keeps the later one.
                    categoryMap = categoryRepo.getAll().map { it.id to it }.toMap()
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            // LiveData.value must be set on the main thread, so the whole state is published once,
            // after all loads.
            uiThread {
                stateLiveData.value = state
            }
        }
    }

    fun getOverlappingTimeslice(): Timeslice? {
        val startTime = state.timeslice.startTime
        val endTime = getEndTimeForComputation(startTime, state.timeslice.endTime)
        val weekDays = context.resources.getStringArray(R.array.week_day_abbr_list)
        val selectedDays = ArrayList<String>()
        // Schedule days are numbered from 1, so the first abbreviation is checked as day 1.
        weekDays.forEachIndexed { index, s ->
            if (isDayEnabled(state.timeslice.scheduledDays, index + 1))
                selectedDays.add(s)
        }
        state.allTimeslice.forEach { t ->
            val tStartTime = t.startTime
            val tEndTime = getEndTimeForComputation(tStartTime, t.endTime)
            // aC is true when the draft starts inside the stored slice and the stored slice ends
            // no later than the draft.
            val aC =
                (tStartTime <= startTime && startTime < tEndTime) && (tEndTime <= getEndTimeForComputation(startTime,
                    state.timeslice.endTime
                )
                        || tEndTime <= getEndTimeForComputation(startTime, state.timeslice.endTime))
            // bC is true when the stored slice starts inside the draft and the draft ends no later
            // than the stored slice; for example, a draft from 9 to 11 against a stored slice from
            // 10 to 12 matches here.
            val bC =
                (startTime <= tStartTime && tStartTime < endTime) && (endTime <= getEndTimeForComputation(tStartTime,
                    t.endTime
                ) || endTime <= getEndTimeForComputation(tStartTime, t.endTime))
            // cC is true when the stored slice contains the draft, and dC when the draft contains
            // the stored slice.
            val cC = tStartTime <= startTime && endTime <= tEndTime
            val dC = startTime <= tStartTime && tEndTime <= endTime
            if (aC || bC || cC || dC) {
                // a shared weekday shows up as a duplicate
                val currentDays = ArrayList<String>().apply {
                    weekDays.forEachIndexed { index, s ->
                        if (isDayEnabled(t.scheduledDays, index + 1))
                            add(s)
                    }
                    addAll(selectedDays)
                }
                // For example, a stored Mon,Wed and a draft Wed,Fri give Mon,Wed,Wed,Fri, which
                // has 4 entries but 3 distinct, so it counts as a clash; this relies on the
                // abbreviations being distinct.
                if (currentDays.size != currentDays.distinct().size) {
                    // The first clashing timeslice in list order is returned.
                    return t
                }
            }
        }
        return null
    }

    fun createTimeslice() {
        // The new row id becomes timesliceId for each app row, so the timeslice must be inserted
        // first; an empty selectedApps saves a timeslice with no apps.
        val id = timeSliceRepo.insert(state.timeslice)
        state.selectedApps.apply {
            forEach {
                val appTimeslice = AppTimeslice().apply {
                    pName = it.packageName
                    timesliceId = id
                }
                appTimesliceRepo.insert(appTimeslice)
            }
        }
    }

    /**
     * Only the repo is changed; the state lists keep the deleted slice until loadState runs again.
     */
    fun delete(timeslice: Timeslice) {
        timeSliceRepo.delete(timeslice)
    }
}
