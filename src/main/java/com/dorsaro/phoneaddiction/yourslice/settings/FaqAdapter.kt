/*
 * Binds one item_faq row for each entry in QUESTIONS, filling the question and answer labels from
 * the two lists at that row's position.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.util.inflate

class FaqAdapter(): RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(parent.inflate(R.layout.item_faq))
    }

    override fun getItemCount(): Int {
        return QUESTIONS.size
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bindTo(position)
    }

    inner class FaqViewHolder(view : View):RecyclerView.ViewHolder(view) {
        /**
         * Position runs from 0 to QUESTIONS.size minus one and indexes both lists directly. The
         * labels are looked up again on every bind.
         */
        fun bindTo(position :Int){
            itemView.findViewById<TextView>(R.id.questionLabel).text = QUESTIONS[position]
            itemView.findViewById<TextView>(R.id.answerLabel).text = ANSWERS[position]
        }
    }
}
