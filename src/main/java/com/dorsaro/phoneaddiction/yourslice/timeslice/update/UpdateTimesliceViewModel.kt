/*
 * Loads one timeslice for editing, together with its assigned apps and the remaining non-system
 * apps, and publishes the result through LiveData. loadState works on a background thread, builds
 * a new state object, gives each listed app its usage total, and stores any app category that was
 * still unresolved. overlappingTimeslice, updateTimeslice and delete all read that same state, so
 * they only make sense after loadState has filled it. Saving replaces the timeslice's app links by
 * deleting every link row for its id and inserting one row per selected app.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.update

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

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
import com.dorsaro.phoneaddiction.yourslice.util.getAppCategory
import com.dorsaro.phoneaddiction.yourslice.util.getEndTimeForComputation
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled

import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class UpdateTimesliceViewModel(val context: Application) : AndroidViewModel(context) {
    internal val timeSliceRepo = TimesliceRepo(context)
    internal val appTimesliceRepo = AppTimesliceRepo(context)
    internal val appSettingsRepo = AppSettingsRepo(context)
    internal val categoryRepo = CategoryRepo(context)
    internal val appUsageRepo = AppUsageRepo(context)
    private val stateLiveData = MutableLiveData<UpdateTimesliceState>()
    /**
     * Public working state that callers may change between loadState and updateTimeslice;
     * loadState replaces it with a new object rather than clearing it.
     */
    var state = UpdateTimesliceState()

    val observable: LiveData<UpdateTimesliceState>
        get() = stateLiveData

    fun loadState(timesliceId: Long) {
        doAsync {
            // Starting from a fresh object keeps lists from an earlier load from leaking into this
            // one.
            state = UpdateTimesliceState()
            state.categoryMap = categoryRepo.getAll().map { it.id to it }.toMap()
            state.timeslice = timeSliceRepo.get(timesliceId)
            state.timeslices = timeSliceRepo.getAll()
            // Holds a clone taken before any edits, kept apart from state.timeslice.
            state.timesliceCopy = state.timeslice.clone()
            // The edited timeslice is left out so the overlap check never reports it against
            // itself.
            state.otherTimeslice = timeSliceRepo.getAll().filter { it.id != timesliceId }
            val selectedPackageNames = appTimesliceRepo.get(timesliceId).map { it.pName }
            val allApps = ArrayList(appSettingsRepo.getNonSystemApps())
            // selectedApps and alreadySelectedApps are separate lists over the same AppSettings
            // objects, so usage and category set below show up in both.
            state.selectedApps = ArrayList(allApps.filter { selectedPackageNames.contains(it.packageName) })
            state.alreadySelectedApps = ArrayList(allApps.filter { selectedPackageNames.contains(it.packageName) })
            state.otherApps = ArrayList(allApps.filterNot { selectedPackageNames.contains(it.packageName) })
            for (appSettings in state.otherApps) {
                // usageLimit on these in-memory objects is overwritten with total usage from
                // Date().add(-7) up to now.
                appSettings.usageLimit = appUsageRepo.getTotalUsage(Date().add(-7).toMillis(), Date().toMillis(),
                        appSettings.packageName)
                // A category of 0L is treated as unresolved; once it is looked up, it is stored so
                // later loads skip the lookup. Only the category is stored: the usage above is for
                // the lists, and the stored usage limit stays.
                if (appSettings.appCategory == 0L) {
                    appSettings.appCategory = getAppCategory(context, appSettings.packageName)
                    appSettingsRepo.update(appSettingsRepo.get(appSettings.packageName).apply { appCategory = appSettings.appCategory })
                }
            }
            for (appSettings in state.selectedApps) {
                appSettings.usageLimit = appUsageRepo.getTotalUsage(Date().add(-7).toMillis(), Date().toMillis(),
                        appSettings.packageName)
                if (appSettings.appCategory == 0L) {
                    appSettings.appCategory = getAppCategory(context, appSettings.packageName)
                    appSettingsRepo.update(appSettingsRepo.get(appSettings.packageName).apply { appCategory = appSettings.appCategory })
                }
            }
            // The LiveData value is set on the main thread, as setValue requires.
            uiThread {
                stateLiveData.value = state
            }
        }
    }

    val overlappingTimeslice: List<Timeslice>
        get() {
            val overlappingTimeslices = ArrayList<Timeslice>()
            val startTime = state.timeslice.startTime
            // Both sides go through getEndTimeForComputation so every comparison below uses the
            // same end-time rule.
            val endTime = getEndTimeForComputation(startTime, state.timeslice.endTime)
            val weekdays = context.resources.getStringArray(R.array.week_day_abbr_list)
            val repeatedWeekdays = ArrayList<String>()
            for ((index, day) in weekdays.withIndex()) {
                // Days are numbered from 1, so the first array entry is checked as day 1.
                if (isDayEnabled(state.timeslice.scheduledDays, index + 1)) repeatedWeekdays.add(day)
            }
            for (otherTimeslice in state.otherTimeslice) {
                val otherStartTime = otherTimeslice.startTime
                val otherEndTime = getEndTimeForComputation(otherStartTime, otherTimeslice.endTime)
                // Partial overlap on either side, or one range containing the other
                val isOverlap1 = otherStartTime <= startTime &&
                        startTime < otherEndTime && otherEndTime <= endTime
                val isOverlap2 = otherStartTime >= startTime &&
                        otherStartTime < endTime && endTime <= otherEndTime
                // Example: this slice 10–12 inside another 9–13 matches only here. Ranges that
                // merely touch, such as 8–10 and 10–12, match none of the four.
                val isOverlap3 = otherStartTime <= startTime && endTime <= otherEndTime
                val isOverlap4 = startTime <= otherStartTime && otherEndTime <= endTime
                if (isOverlap1
                        || isOverlap2
                        || isOverlap3
                        || isOverlap4) {
                    val otherRepeatedWeekdays = ArrayList<String>()
                    for ((index, day) in weekdays.withIndex()) {
                        if (isDayEnabled(otherTimeslice.scheduledDays, index + 1)) otherRepeatedWeekdays.add(day)
                    }
                    // Duplicates mean both timeslices share at least one weekday
                    otherRepeatedWeekdays.addAll(repeatedWeekdays)
                    // Example: this slice on Mon and Wed, the other on Wed, gives three names but
                    // two distinct ones, so the other is reported.
                    if (otherRepeatedWeekdays.size != otherRepeatedWeekdays.distinct().size) {
                        overlappingTimeslices.add(otherTimeslice)
                    }
                }
            }
            return overlappingTimeslices
        }

    /**
     * Runs on the caller's thread. The old links are deleted before the inserts, so afterwards the
     * links match selectedApps exactly; an empty selection leaves the timeslice with no apps.
     */
    fun updateTimeslice() {
        timeSliceRepo.update(state.timeslice)
        appTimesliceRepo.delete(state.timeslice.id)
        for (app in state.selectedApps) {
            val appTimeslice = AppTimeslice()
            appTimeslice.pName = app.packageName
            appTimeslice.timesliceId = state.timeslice.id
            appTimesliceRepo.insert(appTimeslice)
        }
    }

    /**
     * Removes the timeslice row and then every app link that carries its id.
     */
    fun delete() {
        timeSliceRepo.delete(state.timeslice)
        appTimesliceRepo.delete(state.timeslice.id)
    }
}
