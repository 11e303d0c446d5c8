/*
 * Lists categories ordered by their position, each row holding the category name and a nested
 * four-column grid of its apps drawn by TimesliceCategoryAppAdapter. Updates come through the
 * four-argument notifyDataSetChanged, which stores the sorted data and timeslices and then redraws
 * either one category row or the whole list. Each bind passes the shared timeslices and lockFlag
 * down to the nested adapter and forwards its app selections to this adapter's onAppSelected.
 */
package com.dorsaro.phoneaddiction.yourslice.timeslice.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.room.model.AppSettings
import com.dorsaro.phoneaddiction.yourslice.room.model.CategoryModel
import com.dorsaro.phoneaddiction.yourslice.room.model.Timeslice
import com.dorsaro.phoneaddiction.yourslice.util.inflate
import com.dorsaro.phoneaddiction.yourslice.util.isGone

import kotlinx.android.synthetic.main.item_timeslice_other_app.view.*

class TimesliceOtherAppAdapter(
        val onAppSelected: (AppSettings) -> Unit
) : RecyclerView.Adapter<TimesliceOtherAppAdapter.TimesliceViewHolder>() {

    var list: List<Pair<CategoryModel, List<AppSettings>>> = listOf()
    var lockFlag = false
    var timeslices: List<Timeslice> = listOf()

    fun notifyDataSetChanged(
            list: List<Pair<CategoryModel, List<AppSettings>>>,
            timeslices: List<Timeslice>,
            lockFlag: Boolean = false,
            categoryId: Long
    ) {
        this.list = list.sortedBy { it.first.position }
        this.lockFlag = lockFlag
        this.timeslices = timeslices
        // A categoryId of -1 or a single category forces a full redraw. Otherwise, with sorted
        // rows A, B, C and categoryId matching B, only row 1 is rebound; an id that matches no row
        // falls back to a full redraw.
        if(categoryId != -1L && list.size != 1) {
            val position = this.list.indexOfFirst { it.first.id == categoryId }
            if(position == -1) {
                notifyDataSetChanged()
            }
            else {
                notifyItemChanged(position)
            }
        }
        else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesliceViewHolder {
        return TimesliceViewHolder(parent.inflate(R.layout.item_timeslice_other_app))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TimesliceViewHolder, position: Int) {
        holder.bindTo(list[position])
    }

    inner class TimesliceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindTo(pair: Pair<CategoryModel, List<AppSettings>>) {
            itemView.nameLabel.text = pair.first.name
            // The heading's visibility depends on whether exactly one category is listed.
            itemView.nameLabel.isGone(list.size == 1)
            // A fresh layout manager and nested adapter are built on every bind, and nested
            // scrolling is off so the outer list does the scrolling.
            itemView.recyclerView.layoutManager = GridLayoutManager(itemView.context, 4)
            itemView.recyclerView.isNestedScrollingEnabled = false
            val timesliceCategoryAppAdapter = TimesliceCategoryAppAdapter {
                onAppSelected(it)
            }
            itemView.recyclerView.adapter = timesliceCategoryAppAdapter
            // Handing down the same timeslices means the nested cells apply the same lock checks
            // as this adapter's data.
            timesliceCategoryAppAdapter.notifyDataSetChanged(pair.second, timeslices, lockFlag)
        }
    }
}
