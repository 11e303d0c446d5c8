// Stand-in for Neumorphism's NeumorphCardView (soup.neumorphism), not served by any registry here; a small local
// replacement: a FrameLayout on a rounded background (the colour of android:background, else light grey).
package soup.neumorphism

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class NeumorphCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        val bg = background
        if (bg == null || bg is ColorDrawable) background = GradientDrawable().apply {
            setColor((bg as? ColorDrawable)?.color ?: 0xFFE6EBF0.toInt())
            cornerRadius = 12 * resources.displayMetrics.density
        }
    }
}
