/*
 * A text view that paints a filled, anti-aliased circle behind its text. The color comes from the
 * Circle_bg_color attribute, defaults to light gray, and can be changed later through circleColor.
 * Every constructor calls init, which sets up the paint.
 */
package com.dorsaro.phoneaddiction.yourslice.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorsaro.phoneaddiction.yourslice.R

class Circle : AppCompatTextView {

    var circlePaint = Paint()
    /**
     * The custom setter keeps circlePaint in step and redraws. Property initializers do not call
     * it, which is why init sets the paint color itself.
     */
    var circleColor = Color.LTGRAY
        set(value) {
            field = value
            circlePaint.color = field
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * The diameter is the larger side, so a 40 by 60 view gives diameter 60 and a circle centered
     * at (30, 30). Height and width are then set to that diameter. The circle is drawn before
     * super.draw so that the text appears on top.
     */
    override fun draw(canvas: Canvas) {

        val h = this.height
        val w = this.width
        var diameter = if (h > w) h else w
        val radius = diameter / 2

        this.height = diameter
        this.width = diameter

        canvas.drawCircle(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            circlePaint
        )

        super.draw(canvas)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        circlePaint.flags = Paint.ANTI_ALIAS_FLAG
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.FILL
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Circle,
                0,
                0
            )
            circleColor = a.getColor(R.styleable.Circle_bg_color, Color.LTGRAY)
            a.recycle()
        }
        circlePaint.color = circleColor
    }
}
