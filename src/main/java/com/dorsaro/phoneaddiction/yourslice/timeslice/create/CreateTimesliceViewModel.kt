package com.dorsaro.phoneaddiction.yourslice.timeslice.create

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
import com.dorsaro.phoneaddiction.yourslice.util.getAppCategory
import com.dorsaro.phoneaddiction.yourslice.util.getEndTimeForComputation
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date

/**
 * ***********************************************
 * @description `CreateTimesliceViewModel` maintains the
 * app resources ([AppSettings]), current state of timeslice
 * ([CreateTimesliceState]), and timeslice related models.
 * This maintains a single source of truth for the models used in the
 * timeslice creation screen ([CreateTimesliceActivity]).
 * ***********************************************
 */
class CreateTimesliceViewModel(val context: Application) :
    AndroidViewModel(context) {
    private val timeSliceRepo = TimesliceRepo(context)
    private val appTimesliceRepo = AppTimesliceRepo(context)
    private val appSettingsRepo = AppSettingsRepo(context)
    private val categoryRepo = CategoryRepo(context)
    private val appUsageRepo = AppUsageRepo(context)

    /*Setter and getter methods for state in MVVM state architecture*/
    private val stateLiveData = MutableLiveData<CreateTimesliceState>()
    var state: CreateTimesliceState = CreateTimesliceState()
    val observable: LiveData<CreateTimesliceState>
        get() = stateLiveData

    /**
     * ***********************************************
     * @description `loadState()` loads all the models for
     * [CreateTimesliceState] on background thread and then
     * updates and notifies observer on main thread.
     * ***********************************************
     */
    fun loadState() {
        doAsync {
            try {
                // A fresh state replaces the old one, so anything set on the previous state, such
                // as the timeslice being built, is discarded.
                state = CreateTimesliceState()
                state.otherApps = ArrayList(appSettingsRepo.getNonSystemApps())
                state.timeslices = timeSliceRepo.getAll()
                /*For each app, load the usage for last week and category if not available*/
                state.otherApps.forEach {
                    // usageLimit is overwritten here with the summed usage from add(Date(), -7) up
                    // to now. The two Date() calls are taken separately.
                    it.usageLimit = appUsageRepo.getTotalUsage(
                        Date().add(-7).toMillis(),
                        Date().toMillis(),
                        it.packageName
                    )
                    // A category of 0 means none is stored yet. It is looked up once and saved, so
                    // later loads skip the lookup. Only the category is saved: the stored usage
                    // limit stays.
                    if (it.appCategory == 0L) {
                        it.appCategory = getAppCategory(context, it.packageName)
                        appSettingsRepo.update(appSettingsRepo.get(it.packageName).apply { appCategory = it.appCategory })
                    }
                }

                state.allTimeslice = timeSliceRepo.getAll()
                state.categoryMap = categoryRepo.getAll().map { it.id to it }.toMap()
            } catch (ex: Exception) {
                // Errors are only recorded, not rethrown, so observers still receive whatever part
                // of the state was filled before the failure.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            /*Now notify the change in records for subscribers of screen*/
            uiThread {
                stateLiveData.value = state
            }
        }
    }

    /**
     * Returns the saved timeslices whose time range intersects the current one and that share at
     * least one scheduled day.
     */
    fun getOverlappingTimeslice(): List<Timeslice> {
        val data = arrayListOf<Timeslice>()

        val currentStartTime = state.timeslice.startTime
        val currentEndTime = getEndTimeForComputation(currentStartTime, state.timeslice.endTime)
        val days = state.timeslice.scheduledDays

        val dayList = context.resources.getStringArray(R.array.week_day_abbr_list)
        val currentTimesliceDays = arrayListOf<String>()
        // isDayEnabled takes a 1-based day, so array index 0 is checked as day 1.
        dayList.forEachIndexed { index, day ->
            if (isDayEnabled(days, index + 1))
                currentTimesliceDays.add(day)
        }

        state.allTimeslice.forEach {
            val startTime = it.startTime
            val endTime = getEndTimeForComputation(startTime, it.endTime)
            // The four checks cover: saved starts first, saved starts inside, saved contains
            // current, current contains saved. Ends are exclusive, so 9–10 and 10–11 do not
            // overlap.
            val isStartTimeWithin = startTime <= currentStartTime && currentStartTime < endTime
                    && endTime <= currentEndTime
            val isEndTimeWithin = currentStartTime <= startTime && startTime < currentEndTime
                    && currentEndTime <= endTime
            val isStartTimeOutside = startTime <= currentStartTime && currentEndTime <= endTime
            val isEndTimeOutside = currentStartTime <= startTime && endTime <= currentEndTime

            /*Check if any timeslice with same days exists for the intersection of times*/
            if (isStartTimeWithin || isEndTimeWithin || isStartTimeOutside || isEndTimeOutside) {
                val savedDays = it.scheduledDays

                val savedTimesliceDays = arrayListOf<String>()
                dayList.forEachIndexed { index, day ->
                    if (isDayEnabled(savedDays, index + 1))
                        savedTimesliceDays.add(day)
                }

                // Each list holds a day at most once, so a shared day shows up as a duplicate. For
                // example, Mon,Wed plus Wed,Fri gives 4 entries but 3 distinct.
                savedTimesliceDays.addAll(currentTimesliceDays)
                if (savedTimesliceDays.size != savedTimesliceDays.distinct().size) {
                    data.add(it)
                }
            }
        }

        return data
    }

    /**
     * ***********************************************
     * @description `createTimeslice()` creates new [Timeslice] for the models
     * [Timeslice] and [CreateTimesliceState.selectedApps] into local database.
     * ***********************************************
     */
    fun createTimeslice() {
        // The returned row id links every selected app to the new timeslice.
        val timesliceId = timeSliceRepo.insert(state.timeslice)
        state.selectedApps.forEach {
            val appTimeslice = AppTimeslice()
            appTimeslice.pName = it.packageName
            appTimeslice.timesliceId = timesliceId
            appTimesliceRepo.insert(appTimeslice)
        }
    }

    fun delete(timeslice: Timeslice) {
        timeSliceRepo.delete(timeslice)
    }
}
