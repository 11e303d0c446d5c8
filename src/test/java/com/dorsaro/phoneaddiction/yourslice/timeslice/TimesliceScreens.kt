package com.dorsaro.phoneaddiction.yourslice.timeslice

import com.dorsaro.phoneaddiction.yourslice.room.waitFor
import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.intro.IntroViewModel
import com.dorsaro.phoneaddiction.yourslice.room.AppUsageDatabase
import com.dorsaro.phoneaddiction.yourslice.room.model.AppTimeslice
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppSettingsRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.AppTimesliceRepo
import com.dorsaro.phoneaddiction.yourslice.room.repo.TimesliceRepo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the timeslice screens' tests share: installed apps, waiting, and a user's taps. */
object TimesliceScreens {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * Empties the process-wide database, installs launchable apps labelled by their last name part (in the given
     * ApplicationInfo categories), seeds their settings as the intro does.
     */
    fun installApps(vararg packages: String, categories: Map<String, Int> = mapOf()) {
        AppUsageDatabase.getInstance(app).clearAllTables()
        val pm = shadowOf(app.packageManager)
        for (pkg in packages) {
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply {
                    packageName = pkg
                    nonLocalizedLabel = pkg.substringAfterLast('.')
                    category = categories[pkg] ?: ApplicationInfo.CATEGORY_UNDEFINED
                }
            })
            val activity = ComponentName(pkg, "$pkg.Main")
            pm.addActivityIfNotPresent(activity)
            pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        IntroViewModel(app).initApps()
        waitFor { AppSettingsRepo(app).getNonSystemApps().size >= packages.size }
    }

    /** Stores a slice with its apps, as a saved screen would. */
    fun seedSlice(name: String, start: String, end: String, days: Int = 127, lock: Boolean = false, vararg apps: String): Long {
        val id = TimesliceRepo(app).insert(Timeslice().apply {
            this.name = name; startTime = start; endTime = end; scheduledDays = days; lockFlag = lock
        })
        apps.forEach { pkg -> AppTimesliceRepo(app).insert(AppTimeslice().apply { timesliceId = id; pName = pkg }) }
        return id
    }


    /** Opens the dashboard, taps the view showing this text, and starts the screen it opens, as the user reaches it. */
    inline fun <reified T : Activity> fromDashboard(text: String): T {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitFor { views(dashboard.window.decorView).any { it.isShown && (it as? TextView)?.text?.toString() == text } }
        tapText(dashboard.window.decorView, text)
        val next = shadowOf(dashboard).nextStartedActivity
        check(next.component!!.className == T::class.java.name) { "$next" }
        return Robolectric.buildActivity(T::class.java, next).setup().get().also { waitForLoad(it) }
    }

    /** Waits until the screen has loaded its state: the progress HUD hides the list until then. */
    // the screen shows its views, then closes the progress spinner 100 ms later
    fun waitForLoad(activity: Activity) = waitFor { activity.findViewById<View>(R.id.nestedScrollView).visibility == View.VISIBLE && latestDialog == null }

    /** The user leaves the screen, for the system's settings say, and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        getInstrumentation().run { callActivityOnPause(activity); callActivityOnResume(activity) }
        waitForLoad(activity)
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: listOf())

    /** Taps the view showing this text (or its nearest ancestor that listens for taps). */
    fun tapText(root: View, text: String) = tapUp(views(root).first { (it as? TextView)?.text?.toString() == text })

    fun tapUp(start: View) {
        var view = start
        while (!view.hasOnClickListeners()) view = view.parent as View
        tap(view)
    }

    fun tap(view: View) {
        view.performClick()
        waitFor { true }
    }

    /** Taps the row that holds the view with this id. */
    fun tapRow(activity: Activity, id: Int) {
        (activity.findViewById<View>(id).parent as View).let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick()
        waitFor { true }
    }

    val latestDialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogRoot(): View = latestDialog!!.window!!.decorView

    /** Picks a time in the time picker that the row opened, then confirms it. */
    fun pickTime(activity: Activity, rowLabelId: Int, hour: Int, minute: Int) {
        tapRow(activity, rowLabelId)
        val picker = latestDialog as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
    }

    /** Taps row n of the recycler view with this id in the open dialog. */
    fun tapDialogItem(recyclerId: Int, position: Int) {
        val recycler = dialogRoot().findViewById<androidx.recyclerview.widget.RecyclerView>(recyclerId)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }
}
