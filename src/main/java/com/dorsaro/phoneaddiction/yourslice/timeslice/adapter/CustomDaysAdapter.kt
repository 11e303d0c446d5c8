/*
 * Lists the strings in list as toggleable rows backed by the integer scheduledDays, which callers
 * can read back after edits. Row position p is shown as checked when isDayEnabled(scheduledDays, p
 * + 1) is true. A click adds pow2(p) to scheduledDays or subtracts it, based on that same check,
 * and then rebinds only that row.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.isDayEnabled
import com.dorsaro.phoneaddiction.yourslice.util.pow2
import kotlinx.android.synthetic.main.item_custom_days.view.*

class CustomDaysAdapter(
    val list: List<String>,
    scheduledDays: Int
) : RecyclerView.Adapter<CustomDaysAdapter.RepeatChallengeViewHolder>() {

    // Holds a mutable copy of the constructor value that clicks update in place, so it reflects
    // the current selection rather than the initial one.
    var scheduledDays: Int = scheduledDays

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatChallengeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_custom_days, parent, false)
        return RepeatChallengeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RepeatChallengeViewHolder, position: Int) {
        holder.bindTo()
    }

    inner class RepeatChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {

        fun bindTo() {
            itemView.setOnClickListener(this)
            // The day argument here is one-based, while pow2 in onClick takes the zero-based
            // position, so the two offsets must be changed together.
            val selectedIcon: Drawable? = if (isDayEnabled(scheduledDays, adapterPosition + 1)) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_selected)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_not_selected)
            }
            itemView.selectIcon.setImageDrawable(selectedIcon)
            // Both the icon and the text use adapterPosition rather than the position passed to
            // onBindViewHolder.
            itemView.textView.text = list[adapterPosition]
        }

        // Toggles this day's bit in the scheduled days mask
        override fun onClick(v: View?) {
            if (isDayEnabled(scheduledDays, adapterPosition + 1)) {
                scheduledDays -= pow2(adapterPosition)
            } else {
                scheduledDays += pow2(adapterPosition)
            }
            notifyItemChanged(adapterPosition)
        }
    }
}
