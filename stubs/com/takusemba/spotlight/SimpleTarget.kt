// Stand-in for Spotlight 1.x's SimpleTarget (com.takusemba.spotlight), not served by any registry here; a small local
// replacement: a circle (centre and radius in window pixels) with a title and a description.
package com.takusemba.spotlight

import android.app.Activity
import android.view.View

class SimpleTarget(val x: Float, val y: Float, val radius: Float, val title: String, val description: String) {
    class Builder(activity: Activity) {
        private var x = 0f
        private var y = 0f
        private var radius = 100f
        private var title = ""
        private var description = ""

        /** Centres the circle on [view]. */
        fun setPoint(view: View) = apply {
            val loc = IntArray(2)
            view.getLocationInWindow(loc)
            x = loc[0] + view.width / 2f
            y = loc[1] + view.height / 2f
        }

        fun setRadius(radius: Float) = apply { this.radius = radius }

        fun setTitle(title: String) = apply { this.title = title }

        fun setDescription(description: String) = apply { this.description = description }

        fun build() = SimpleTarget(x, y, radius, title, description)
    }
}
