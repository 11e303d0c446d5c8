/*
 * Shows preset schedule choices, with at most one row ticked according to selectedPosition.
 * refresh maps a scheduledDays value to a row: 127 to 0, 62 to 1, 65 to 2 and anything else to 3.
 * A click maps the row back in the same pairs, stores the result in scheduledDays and passes it to
 * onScheduled. Clicks do not move the tick themselves, because selectedPosition changes only when
 * refresh is called. Row 3 is drawn locked whenever isPlatinumUser returns false.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.premium.isPlatinumUser
import com.dorsaro.phoneaddiction.yourslice.util.show
import kotlinx.android.synthetic.main.item_default_days.view.*
import org.jetbrains.anko.textColor

class DefaultDaysAdapter(val list: List<String>,
                         var scheduledDays: Int, val onScheduled: (days: Int) -> Unit) :
        RecyclerView.Adapter<DefaultDaysAdapter.RepeatChallengeViewHolder>() {

    /**
     * Starts at -1, and from init onward it is always between 0 and 3.
     */
    var selectedPosition = -1

    init {
        refresh(scheduledDays)
    }

    /**
     * Reads only its argument and leaves the scheduledDays property untouched. For example,
     * refresh(10) selects row 3.
     */
    fun refresh(scheduledDays: Int) {
        selectedPosition = when (scheduledDays) {
            127 -> 0
            62 -> 1
            65 -> 2
            else -> 3
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepeatChallengeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_default_days, parent, false)
        return RepeatChallengeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RepeatChallengeViewHolder, position: Int) {
        holder.itemView.textView.text = list[position]

        if (selectedPosition == position) {
            holder.itemView.selectIcon.visibility = View.VISIBLE
        } else {
            holder.itemView.selectIcon.visibility = View.GONE
        }

        when {
            // For a user who is not platinum, the padlock on row 3 is shown even when that row is
            // not selected, which overrides the visibility set above.
            holder.itemView.context.isPlatinumUser().not() && position == 3 -> {
                holder.itemView.selectIcon.show()
                holder.itemView.selectIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_padlock))
                holder.itemView.textView.textColor = ContextCompat.getColor(holder.itemView.context,
                        R.color.secondary_text)

            }
            else -> {
                // The image is set again on every bind because a recycled holder may still carry
                // the padlock from row 3.
                holder.itemView.selectIcon.setImageDrawable(
                        ContextCompat.getDrawable(holder.itemView.context,
                                R.drawable.ic_selected))
                holder.itemView.textView.textColor = ContextCompat.getColor(holder.itemView.context,
                        R.color.primary_text)

            }
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                scheduledDays = when (holder.adapterPosition) {
                    0 -> 127 // Everyday
                    1 -> 62
                    2 -> 65
                    else -> -1
                }
                onScheduled.invoke(scheduledDays)
            }
        })
    }

    inner class RepeatChallengeViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
