/*
 * Shows the dashboard's timeslices as RecyclerView rows and opens a tapped timeslice for editing.
 * The adapter inflates one row per list entry, and the view holder fills in the name, time range,
 * repeat days and up to ten app icons. A tap checks the parental lock PIN held through the
 * dashboard activity. Without a PIN it starts the update screen directly; with one it goes through
 * the PIN screen. Either way the tapped slice's id is passed along.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.settings.pinLock.EnterPinActivity
import com.dorsaro.phoneaddiction.yourslice.timeslice.update.UpdateTimesliceActivity
import com.dorsaro.phoneaddiction.yourslice.util.ARG_EXTRA
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_CODE
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_SCREEN_FLAG
import com.dorsaro.phoneaddiction.yourslice.util.ARG_TIME_SLICE_ID
import com.dorsaro.phoneaddiction.yourslice.util.UPDATE_TIMESLICE
import com.dorsaro.phoneaddiction.yourslice.util.getAppIcon
import com.dorsaro.phoneaddiction.yourslice.util.getRepeatDaysText
import com.dorsaro.phoneaddiction.yourslice.util.inflate

import org.jetbrains.anko.startActivity

/**
 * The activity serves both as the source of the stored PIN and as the context that starts every
 * screen; timeslices is indexed directly by adapter position.
 */
class CurrentTimesliceAdapter(val activity: DashboardActivity, val timeslices: List<Timeslice>): RecyclerView.Adapter<CurrentTimesliceAdapter.CurrentTimesliceViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrentTimesliceViewHolder {
        return CurrentTimesliceViewHolder(parent.inflate(R.layout.item_current_timeslice))
    }

    override fun onBindViewHolder(holder: CurrentTimesliceAdapter.CurrentTimesliceViewHolder, position: Int) {
        holder.bindTo(timeslices[position])
    }

    override fun getItemCount(): Int {
        return timeslices.count()
    }


    inner class CurrentTimesliceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        fun bindTo(currentSlice: Timeslice) {
            // The holder is its own listener and finds the slice through adapterPosition when
            // tapped, so a recycled row always opens the slice it currently shows.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.nameLabel).text = currentSlice.name
            // The two stored times are joined with " - " using their string forms, with no
            // formatting applied.
            itemView.findViewById<TextView>(R.id.timeLabel).text = "${currentSlice.startTime} - ${currentSlice.endTime}"
            itemView.findViewById<TextView>(R.id.daysLabel).text = itemView.context.getRepeatDaysText(currentSlice.scheduledDays)

             // Clear icons left over from a previous binding of this recycled view
             itemView.findViewById<LinearLayout>(R.id.imageLayout).removeAllViews()
             // Only the first ten packages get icons: a slice with 15 apps shows ten, one with
             // three shows three, and an empty list leaves the layout empty.
             currentSlice.apps.take(10).forEach { appPackage ->
                 val image = ImageView(itemView.context)
                 // These values are pixels, because LayoutParams sizes are given in pixels.
                 image.layoutParams = ViewGroup.LayoutParams(48, 48)
                 image.maxHeight = 48
                 image.maxWidth = 48
                 image.setPadding(4, 4, 4, 4)
                 image.setImageDrawable(getAppIcon(itemView.context, appPackage))
                 itemView.findViewById<LinearLayout>(R.id.imageLayout).addView(image)
             }
        }

        override fun onClick(v: View?) {
            // Without a parental lock PIN the timeslice opens directly, otherwise the PIN is asked first
            if (activity.getParentalLockPin().isEmpty()) {
                // The slice id goes under ARG_TIME_SLICE_ID.
                activity.startActivity<UpdateTimesliceActivity>(ARG_TIME_SLICE_ID to timeslices[adapterPosition].id )
            } else {
                // The PIN screen is told by UPDATE_TIMESLICE which action follows, and it receives
                // the slice id under ARG_EXTRA instead of ARG_TIME_SLICE_ID.
                val intent = Intent(activity, EnterPinActivity::class.java)
                intent.putExtra(ARG_PIN_SCREEN_FLAG, UPDATE_TIMESLICE)
                intent.putExtra(ARG_EXTRA, timeslices[adapterPosition].id)
                // The PIN screen's result returns to the dashboard's onActivityResult under
                // request code ARG_PIN_CODE.
                activity.startActivityForResult(intent, ARG_PIN_CODE)
            }
        }
    }
}
