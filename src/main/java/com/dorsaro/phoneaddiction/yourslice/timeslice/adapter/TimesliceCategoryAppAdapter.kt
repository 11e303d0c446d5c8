/*
 * Shows a grid of apps sorted by name, each cell with the app's label and icon. Data arrives only
 * through the three-argument notifyDataSetChanged, which stores the sorted list and the timeslices
 * and then redraws everything. bindTo and onClick both read the shared timeslices: an app for
 * which isAppSettingsLocked holds is drawn greyed and faded, and its clicks never reach
 * onAppSelected. Icons load on a background thread, and the view's tag guards against filling a
 * recycled cell.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isAppSettingsLocked
import com.dorsaro.phoneaddiction.yourslice.util.getAppIcon
import com.dorsaro.phoneaddiction.yourslice.util.inflate

import kotlinx.android.synthetic.main.item_timeslice_category_app.view.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class TimesliceCategoryAppAdapter(
        val onAppSelected: (AppSettings) -> Unit
) : RecyclerView.Adapter<TimesliceCategoryAppAdapter.TimesliceViewHolder>() {

    var list: List<AppSettings> = listOf()
    var lockFlag = false
    var timeslices: List<Timeslice> = listOf()

    /**
     * Callers must use this overload rather than the plain notifyDataSetChanged, or the list and
     * timeslices keep their old values.
     */
    fun notifyDataSetChanged(
            list: List<AppSettings>,
            timeslices: List<Timeslice>,
            lockFlag: Boolean = false
    ) {
        // Positions passed to onBindViewHolder and read in onClick index this sorted copy, not the
        // caller's order.
        this.list = list.sortedBy { it.name }
        this.lockFlag = lockFlag
        this.timeslices = timeslices
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesliceViewHolder {
        return TimesliceViewHolder(parent.inflate(R.layout.item_timeslice_category_app))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TimesliceViewHolder, position: Int) {
        holder.bindTo(list[position])
    }

    inner class TimesliceViewHolder(view: View) : RecyclerView.ViewHolder(view),
            View.OnClickListener {
        fun bindTo(appSettings: AppSettings) {
            itemView.setOnClickListener(this)
            itemView.appNameLabel.text = appSettings.name
            // The icon is loaded off the main thread, and the ImageView is only touched inside
            // uiThread, if the row still shows this app.
            itemView.appIcon.tag = appSettings.packageName
            doAsync {
                val icon = getAppIcon(itemView.context, appSettings.packageName)
                uiThread {
                    if (itemView.appIcon.tag == appSettings.packageName) itemView.appIcon.setImageDrawable(icon)
                }
            }
            // Icons of apps locked by a timeslice are shown greyed out and faded
            if (timeslices.isAppSettingsLocked(appSettings.packageName)) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                itemView.appIcon.colorFilter = filter
                // 128 out of 255 draws the icon at about half opacity.
                itemView.appIcon.imageAlpha = 128
            } else {
                // Views are recycled, so the unlocked branch must reset both the filter and the
                // alpha; otherwise a cell that once showed a locked app would stay grey for an
                // unlocked one.
                val matrix = ColorMatrix()
                matrix.setSaturation(1f)
                val filter = ColorMatrixColorFilter(matrix)
                itemView.appIcon.colorFilter = filter
                itemView.appIcon.imageAlpha = 255
            }
        }

        override fun onClick(view: View?) {
            // The lock is checked again at click time against the current timeslices, so clicks on
            // locked apps are silently ignored.
            if(!timeslices.isAppSettingsLocked(list[adapterPosition].packageName)) onAppSelected(list[adapterPosition])
        }
    }
}
