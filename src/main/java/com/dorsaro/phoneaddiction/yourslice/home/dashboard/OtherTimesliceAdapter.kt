/*
 * Lists a fixed set of timeslices in a RecyclerView, one row per slice showing its name, its
 * start-end times, its repeat days and up to ten app icons. Each view holder is its own click
 * listener, and it reads the slice at the row's current adapter position when the row is tapped.
 * Without a parental PIN a tap opens UpdateTimesliceActivity directly. With a PIN set, the given
 * DashboardActivity starts EnterPinActivity for a result.
 */
package com.dorsaro.phoneaddiction.yourslice.home.dashboard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import kotlinx.android.synthetic.main.item_other_timeslice.view.*

class OtherTimesliceAdapter(
    val activity: DashboardActivity,
    val timeslices: List<Timeslice>
) :
    RecyclerView.Adapter<OtherTimesliceAdapter.OtherTimesliceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherTimesliceViewHolder {
        return OtherTimesliceViewHolder(parent.inflate(R.layout.item_other_timeslice))
    }

    override fun onBindViewHolder(holder: OtherTimesliceViewHolder, position: Int) =
        holder.bindTo(timeslices[position])

    override fun getItemCount(): Int = timeslices.size

    inner class OtherTimesliceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        fun bindTo(currentSlice: Timeslice) {

            // The slice is not captured here; onClick looks it up by adapterPosition, so a
            // recycled holder always acts on the row it currently shows.
            itemView.setOnClickListener(this)

            itemView.nameLabel.text = currentSlice.name
            itemView.timeLabel.text = "${currentSlice.startTime} - ${currentSlice.endTime}"
            itemView.daysLabel.text =
                itemView.context.getRepeatDaysText(currentSlice.scheduledDays)

            // Holders are recycled, so without this clear the icons of the previously bound slice
            // would stay and new ones would pile up after them.
            itemView.imageLayout.removeAllViews()
            // At most ten icons are shown. A slice with no apps leaves the layout empty.
            currentSlice.apps.take(10).forEach {
                val img = ImageView(itemView.context)
                // LayoutParams, max sizes and padding take raw pixels, so each icon is 48x48 px
                // with 4 px padding on every side, whatever the screen density.
                img.layoutParams = ViewGroup.LayoutParams(48, 48)
                img.maxHeight = 48
                img.maxWidth = 48
                img.setPadding(4, 4, 4, 4)
                img.setImageDrawable(getAppIcon(itemView.context, it))
                itemView.imageLayout.addView(img)
            }
        }

        override fun onClick(view: View?) {
            if (activity.getParentalLockPin().isEmpty()) {
                // With no PIN, the row's own context starts the edit screen and no result is
                // expected.
                itemView.context.startActivity(
                    Intent(itemView.context, UpdateTimesliceActivity::class.java).apply {
                        putExtra(ARG_TIME_SLICE_ID, timeslices[adapterPosition].id)
                    }
                )
            } else {
                val intent = Intent(activity, EnterPinActivity::class.java)
                intent.putExtra(ARG_PIN_SCREEN_FLAG, UPDATE_TIMESLICE)
                intent.putExtra(ARG_EXTRA, timeslices[adapterPosition].id)
                // Uses the same screen mode and request code ARG_PIN_CODE as NextClockFragment, so
                // the activity handles both paths alike.
                activity.startActivityForResult(intent, ARG_PIN_CODE)
            }
        }
    }

}
