/*
 * Draws a clock face whose arcs mark time ranges and whose hands show the time at which each draw
 * runs, and turns taps on the rim into arc indices. angleOf and sweepOf turn millisecond times
 * into dial degrees. onDraw uses them to place arcs and onTouchEvent uses the same pair to
 * hit-test, so drawing and tapping agree. radius and ringWidth come from the view's current size
 * on each read, so both follow resizes. Every setter except the listener's calls invalidate to
 * redraw.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.Calendar
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A 12-hour clock face showing the current time, with each ArcSlice drawn as a coloured arc over
 * its hours. Hand lengths are given on a scale where 200 is the face's radius; a thickness of 0
 * hides that hand. A tap on an arc reports its index; the selected arc is drawn thicker.
 */
class AnalogClockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface SliceClickListener {
        fun onSliceClick(pos: Int)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Thicknesses are multiplied by this to turn them into pixels.
     */
    private val density = resources.displayMetrics.density
    private var secondThickness = 0
    private var hourThickness = 6
    private var minuteThickness = 2
    private var clockThickness = 0
    private var clockColor = Color.LTGRAY
    private var minuteColor = Color.GRAY
    private var hourColor = Color.BLACK
    /**
     * On the scale of 200 per radius, 172 makes a minute hand 86% of the radius and 112 makes an
     * hour hand 56%.
     */
    private var minuteLength = 172
    private var hourLength = 112
    /**
     * -1 selects no arc, since no list index is negative.
     */
    private var indexSelected = -1
    private var list: ArrayList<ArcSlice> = arrayListOf()
    private var listener: SliceClickListener? = null

    fun setSecondThickness(value: Int) { secondThickness = value; invalidate() }
    fun setHourThickness(value: Int) { hourThickness = value; invalidate() }
    fun setMinuteThickness(value: Int) { minuteThickness = value; invalidate() }
    fun setClockThickness(value: Int) { clockThickness = value; invalidate() }
    fun setClockColor(value: Int) { clockColor = value; invalidate() }
    fun setMinuteColor(value: Int) { minuteColor = value; invalidate() }
    fun setHourColor(value: Int) { hourColor = value; invalidate() }
    fun setMinuteLength(value: Int) { minuteLength = value; invalidate() }
    fun setHourLength(value: Int) { hourLength = value; invalidate() }
    fun setIndexSelected(value: Int) { indexSelected = value; invalidate() }
    fun setList(value: ArrayList<ArcSlice>) { list = value; invalidate() }
    fun setOnSliceClickListener(value: SliceClickListener) { listener = value }

    /**
     * 90% of half the shorter side, e.g. a 400×300 view gives radius 135 and ringWidth 18.9.
     */
    private val radius get() = min(width, height) / 2f * 0.9f
    private val ringWidth get() = radius * 0.14f

    /** Degrees clockwise from 12 o'clock for a time on a 12-hour dial. */
    private fun angleOf(millis: Long): Float {
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        // Minutes into the 12-hour half are halved, since 720 minutes make 360 degrees. E.g. 3:30
        // gives (180 + 30) / 2 = 105°.
        return (c[Calendar.HOUR] * 60 + c[Calendar.MINUTE] + c[Calendar.SECOND] / 60f) / 2f
    }

    /** Start angle and sweep of an arc; a slice spans at most the whole dial. */
    private fun sweepOf(arc: ArcSlice): Pair<Float, Float> {
        val start = arc.startTime?.time ?: 0L
        val end = arc.endTime?.time ?: start
        // One degree is 120000 ms, i.e. two minutes, so 90 minutes gives 45°. A missing end gives
        // a sweep of 0, an end before the start is held at 0, and more than 12 hours is capped at
        // a full circle.
        return Pair(angleOf(start), ((end - start) / 120000f).coerceIn(0f, 360f))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val r = radius
        paint.style = Paint.Style.FILL
        paint.color = clockColor
        canvas.drawCircle(cx, cy, r, paint)
        if (clockThickness > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = clockThickness * density
            paint.color = hourColor
            canvas.drawCircle(cx, cy, r, paint)
        }

        // Hour marks
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        paint.color = minuteColor
        for (h in 0 until 12) {
            // Canvas angles start at 3 o'clock, so the -90 puts hour 0 at the top.
            val a = Math.toRadians(h * 30.0 - 90)
            canvas.drawLine(cx + (r - ringWidth * 1.6f) * cos(a).toFloat(), cy + (r - ringWidth * 1.6f) * sin(a).toFloat(),
                cx + (r - ringWidth * 1.2f) * cos(a).toFloat(), cy + (r - ringWidth * 1.2f) * sin(a).toFloat(), paint)
        }

        // Slice arcs along the rim; the selected one is wider and reaches further out.
        paint.strokeCap = Paint.Cap.BUTT
        list.forEachIndexed { index, arc ->
            val selected = index == indexSelected
            val w = if (selected) ringWidth * 1.6f else ringWidth
            // The stroke is centred on ar, so an unselected arc covers r - ringWidth to r. When
            // selected, w is 1.6 ringWidth and ar moves out by 0.3 ringWidth, so the arc covers r
            // - ringWidth to r + 0.6 ringWidth: the inner edge stays put and it grows outwards.
            val ar = r - ringWidth / 2 + (if (selected) (w - ringWidth) / 2 else 0f)
            val (start, sweep) = sweepOf(arc)
            paint.color = arc.color
            paint.strokeWidth = w
            // Later arcs paint over earlier ones, which is why the tap test takes the last hit.
            canvas.drawArc(RectF(cx - ar, cy - ar, cx + ar, cy + ar), start - 90, sweep, false, paint)
        }

        // Hands for the current time
        val now = Calendar.getInstance()
        paint.strokeCap = Paint.Cap.ROUND
        // The hour hand moves half a degree per minute, e.g. 4:20 gives 120 + 10 = 130°.
        drawHand(canvas, cx, cy, (now[Calendar.HOUR] * 30 + now[Calendar.MINUTE] / 2f), hourLength, hourThickness, hourColor)
        drawHand(canvas, cx, cy, now[Calendar.MINUTE] * 6f, minuteLength, minuteThickness, minuteColor)
        // The second hand shares the minute hand's length and colour. Its default thickness of 0
        // hides it.
        drawHand(canvas, cx, cy, now[Calendar.SECOND] * 6f, minuteLength, secondThickness, minuteColor)
    }

    private fun drawHand(canvas: Canvas, cx: Float, cy: Float, degrees: Float, length: Int, thickness: Int, color: Int) {
        if (thickness <= 0) return
        // length is on the scale of 200 per radius.
        val len = radius * length / 200f
        val a = Math.toRadians(degrees - 90.0)
        paint.color = color
        paint.strokeWidth = thickness * density
        canvas.drawLine(cx, cy, cx + len * cos(a).toFloat(), cy + len * sin(a).toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Claiming ACTION_DOWN is what makes the view receive the later ACTION_UP.
        if (event.action == MotionEvent.ACTION_DOWN) return true
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(event)
        performClick()
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        // Taps on the rim band (with some slack towards the centre) pick an arc.
        if (hypot(dx, dy) !in (radius - ringWidth * 3)..(radius + ringWidth)) return true
        // atan2 measures from 3 o'clock. Adding 90 moves zero to 12 o'clock, and adding 360 then
        // taking % 360 keeps the result in 0..360. A tap straight above the centre gives 0°, and
        // one straight to the right gives 90°.
        val angle = (Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat() + 90f + 360f) % 360f
        val index = list.indices.lastOrNull { i ->
            val (start, sweep) = sweepOf(list[i])
            (angle - start + 360f) % 360f <= sweep
        }
        if (index != null) listener?.onSliceClick(index)
        return true
    }
}
