/*
 * Shows one circle for each entry of categoryColors and lets the user pick one, with colorIndex
 * holding the picked position. A click stores the new position, reports it through onColorSelected
 * and redraws every row, so only the picked row keeps its tick.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.categoryColors
import com.dorsaro.phoneaddiction.yourslice.util.inflate
import com.dorsaro.phoneaddiction.yourslice.util.isGone
import kotlinx.android.synthetic.main.item_color.view.*

class ColorAdapter(
    val context: Context,
    var colorIndex: Int,
    val onColorSelected: (Int) -> Unit
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        return ColorViewHolder(parent.inflate(R.layout.item_color))
    }

    override fun getItemCount(): Int {
        return categoryColors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val categoryColor = categoryColors[position]
        holder.bindTo(categoryColor)
    }

    inner class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        fun bindTo(color: Int) {
            itemView.setOnClickListener(this)
            // Each categoryColors entry is used as a colour resource ID and turned into a colour
            // value through the adapter's context.
            itemView.colorCircle.circleColor = ContextCompat.getColor(context, color)
            itemView.tickIcon.isGone(colorIndex != adapterPosition)
        }

        override fun onClick(v: View?) {
            colorIndex = adapterPosition
            onColorSelected(colorIndex)
            // A full refresh is needed because the previously ticked row is not tracked, and both
            // the old and new rows must be rebound.
            notifyDataSetChanged()
        }
    }
}
