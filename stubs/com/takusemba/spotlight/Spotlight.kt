// Stand-in for Spotlight 1.x (com.takusemba.spotlight), not served by any registry here; a small local replacement:
// an overlay on the activity's decor view, dimmed except for a circle around each target, with the target's texts.
// A tap shows the next target; after the last one the overlay goes away.
package com.takusemba.spotlight

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shows the targets one at a time as a full-window overlay on the decor view, dimmed except for a
 * circular hole at the target, with its texts placed next to the hole. A tap removes the overlay
 * and shows the next target, but only while closing on touch is enabled.
 */
class Spotlight private constructor(private val activity: Activity) {
    private var overlayColor = 0xCC000000.toInt()
    private var targets: List<SimpleTarget> = emptyList()
    private var closeOnTouch = true

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Spotlight(activity)
    }

    fun setOverlayColor(color: Int) = apply { overlayColor = color }

    fun setTargets(vararg targets: SimpleTarget) = apply { this.targets = targets.toList() }

    fun setClosedOnTouchedOutside(closed: Boolean) = apply { closeOnTouch = closed }

    fun start() = show(activity.window.decorView as ViewGroup, 0)

    private fun show(decor: ViewGroup, index: Int) {
        val t = targets.getOrNull(index) ?: return
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = overlayColor }
        val overlay = object : FrameLayout(activity) {
            override fun dispatchDraw(canvas: Canvas) {
                val hole = Path().apply {
                    fillType = Path.FillType.EVEN_ODD
                    addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
                    addCircle(t.x, t.y, t.radius, Path.Direction.CW)
                }
                canvas.drawPath(hole, paint)
                super.dispatchDraw(canvas)
            }
        }
        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 0, 48, 0)
            addView(TextView(activity).apply {
                text = t.title
                textSize = 20f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.WHITE)
            })
            addView(TextView(activity).apply {
                text = t.description
                textSize = 16f
                setTextColor(Color.WHITE)
            })
        }
        val gap = t.radius + 24
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        if (t.y < decor.height / 2) lp.topMargin = (t.y + gap).toInt()
        else {
            lp.gravity = Gravity.BOTTOM
            lp.bottomMargin = (decor.height - t.y + gap).toInt()
        }
        overlay.addView(texts, lp)
        overlay.setOnClickListener {
            if (closeOnTouch) {
                decor.removeView(overlay)
                show(decor, index + 1)
            }
        }
        decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
