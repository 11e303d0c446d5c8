/*
 * Shows app settings as clickable rows with a name and an icon, and greys out apps that the
 * current timeslices lock. Callers push data through notifyDataSetChanged(list, timeslices,
 * lockFlag), which sorts the list and refreshes every row. onBindViewHolder then passes each item
 * to the view holder's bindTo, which loads the icon in the background and styles the row. Clicks
 * read the shared list and timeslices at click time, and call onAppSelected only for unlocked
 * apps.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.timeslice.util.isAppSettingsLocked
import com.dorsaro.phoneaddiction.yourslice.util.getAppIcon
import com.dorsaro.phoneaddiction.yourslice.util.inflate

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class TimesliceSelectedAppAdapter(val onAppSelected: (AppSettings) -> Unit) :
        RecyclerView.Adapter<TimesliceSelectedAppAdapter.TimesliceViewHolder>() {

    var list: List<AppSettings> = ArrayList()
    var lockFlag = false
    var timeslices: List<Timeslice> = emptyList()

    /**
     * Replaces all three fields and then refreshes every row once. The list is stored sorted by
     * name, so positions follow alphabetical order, not the caller's order.
     */
    fun notifyDataSetChanged(list: List<AppSettings>, timeslices: List<Timeslice>, lockFlag: Boolean = false) {
        this.list = list.sortedBy { it.name }
        this.lockFlag = lockFlag
        this.timeslices = timeslices
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesliceViewHolder {
        return TimesliceViewHolder(
                parent.inflate(R.layout.item_timeslice_selected_app))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TimesliceViewHolder, position: Int) {
        // position indexes the sorted copy stored by notifyDataSetChanged.
        holder.bindTo(list[position])
    }

    inner class TimesliceViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        fun bindTo(appSettings: AppSettings) {
            // The holder itself is the click listener and reads its position when clicked, so no
            // app reference from an earlier bind is kept.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.appNameLabel).text = appSettings.name

            // The icon lookup runs off the UI thread; only the view update goes back to it, if the
            // row still shows this app.
            itemView.findViewById<ImageView>(R.id.appIcon).tag = appSettings.packageName
            doAsync {
                val icon = getAppIcon(itemView.context, appSettings.packageName)
                uiThread {
                    // A recycled row bound to another package has a different tag, so a late icon
                    // from an earlier bind is dropped.
                    if (itemView.findViewById<ImageView>(R.id.appIcon).tag == appSettings.packageName)
                        itemView.findViewById<ImageView>(R.id.appIcon).setImageDrawable(icon)
                }

            }

            // Locked apps are shown greyed out and faded
            if (timeslices.isAppSettingsLocked(appSettings.packageName)) {
                // Saturation 0 draws the icon in greyscale, and alpha 128 of 255 draws it at about
                // half opacity.
                val matrix = ColorMatrix()
                matrix.setSaturation(0F)

                val filter = ColorMatrixColorFilter(matrix)
                itemView.findViewById<ImageView>(R.id.appIcon).colorFilter = filter
                itemView.findViewById<ImageView>(R.id.appIcon).imageAlpha = 128
            } else {
                // Both the filter and the alpha are reset because a recycled row may still carry
                // locked styling from a previous bind. Saturation 1 leaves the colours unchanged.
                val matrix = ColorMatrix()
                matrix.setSaturation(1.0F)

                val filter = ColorMatrixColorFilter(matrix)
                itemView.findViewById<ImageView>(R.id.appIcon).colorFilter = filter
                itemView.findViewById<ImageView>(R.id.appIcon).imageAlpha = 255
            }
        }

        override fun onClick(v: View?) {

            // adapterPosition is -1 when the row is detached or waiting for layout. The bounds
            // check skips that case and any index past the end of the current list.
            if (adapterPosition >= 0 && adapterPosition < list.size && !timeslices.isAppSettingsLocked(list[adapterPosition].packageName))
                onAppSelected.invoke(list[adapterPosition])
        }

    }
}
