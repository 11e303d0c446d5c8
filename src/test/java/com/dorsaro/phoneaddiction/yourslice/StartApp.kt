package com.dorsaro.phoneaddiction.yourslice

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app from the launcher activity that the manifest declares, as a user would, and follows the
 * activities it starts: prints each screen's view ids and texts and saves a PNG of it under target/screens.
 * -Dsteps=id,id=text,... taps the view (or menu item) with that id, or types text into it, in turn.
 * A screen that opens the system's usage-access or overlay settings gets that permission, as if the user
 * turned it on there and came back; from any other screen outside the app the user comes straight back.
 * Run: mvn -q test -Dtest=StartApp -Dsteps=...
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private var shot = 0
    private lateinit var controller: ActivityController<Activity>
    private val screens = ArrayDeque<Pair<ActivityController<Activity>, Intent>>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // a new install has no usage access (Robolectric's app ops would allow it)
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        show(activity)
        activity = follow(activity)
        for (step in System.getProperty("steps", "").split(",").filter { it.isNotBlank() }) {
            val name = step.substringBefore("=")
            val id = app.resources.getIdentifier(name, "id", app.packageName)
            val view = (listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) +
                    activity.window.decorView).firstNotNullOfOrNull { it.findViewById<View>(id) }
            println("== step $step")
            when {
                view == null -> shadowOf(activity).clickMenuItem(id)
                !view.isShown -> println("== not shown: $step")
                step.contains("=") -> (view as EditText).setText(step.substringAfter("="))
                // a tap reaches the nearest clickable view, as a touch would
                else -> generateSequence(view) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
            }
            activity = follow(activity)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        screens.addLast(controller to intent)
        return controller.get()
    }

    // waits up to 6 s for the screen to start another activity or to close, then shows the screen in front
    private fun follow(from: Activity): Activity {
        var activity = from
        val until = System.currentTimeMillis() + 6000
        while (System.currentTimeMillis() < until) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // the screens it started, oldest first, so the last one ends in front
            for (next in generateSequence { shadowOf(activity).nextStartedActivity }.toList().asReversed()) {
                if (next.component?.packageName != activity.packageName) {
                    println("== started outside the app: $next")
                    when (next.action) {
                        Settings.ACTION_USAGE_ACCESS_SETTINGS -> shadowOf(activity.getSystemService(AppOpsManager::class.java))
                            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, activity.applicationInfo.uid, activity.packageName, AppOpsManager.MODE_ALLOWED)
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION -> ShadowSettings.setCanDrawOverlays(true)
                        else -> {}
                    }
                    controller.pause().resume()
                    continue
                }
                activity = launch(next)
            }
            // a closed screen hands its result to the one below it, which comes back to the front
            if (activity.isFinishing && screens.size > 1) {
                val (_, intent) = screens.removeLast()
                val result = shadowOf(activity)
                while (screens.size > 1 && screens.last().first.get().isFinishing) screens.removeLast()
                controller = screens.last().first
                activity = controller.get()
                try {
                    shadowOf(activity).receiveResult(intent, result.resultCode, result.resultIntent)
                } catch (e: RuntimeException) {
                    // it was not started for a result
                }
                controller.resume()
            }
        }
        show(activity)
        return activity
    }

    private fun show(activity: Activity) {
        println("== screen ${activity.javaClass.simpleName}")
        print(activity.window.decorView, "")
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("== dialog ${it.javaClass.simpleName}")
            print(it.window!!.decorView, "")
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/${shot++}-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${file.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (id.isNotEmpty() || text.isNotEmpty()) println("$indent${view.javaClass.simpleName} $id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
