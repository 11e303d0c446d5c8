/*
 * A ViewPager adapter for three fixed offer cards: position 0 inflates gold, 1 inflates platinum
 * and any other position inflates silver. It keeps each live page's CardView in mViews so
 * CardAdapter callers can reach the card at a position. The first inflated card's elevation
 * becomes the base used for every card's maximum elevation. notifyData must run before any page is
 * created: mViews starts empty, and instantiateItem writes mViews[position] by index, which would
 * throw on an empty list.
 */
package com.dorsaro.phoneaddiction.yourslice.premium.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.dorsaro.phoneaddiction.yourslice.R

class CardPagerAdapter : PagerAdapter(), CardAdapter {

    /**
     * Each slot stays null until its page is instantiated and is set back to null when that page
     * is destroyed.
     */
    private var mViews: MutableList<CardView?> = arrayListOf()

    private var mBaseElevation: Float = 0f

    override fun getBaseElevation(): Float {
        return mBaseElevation
    }

    /**
     * Replaces the list with three null slots to match getCount.
     */
    fun notifyData() {
        mViews = arrayListOf()
        repeat(3){
            mViews.add(null)
        }
        notifyDataSetChanged()
    }

    override fun getCardViewAt(position: Int): CardView? {
        // Guards positions past the list; before notifyData the size is 0, so any position returns
        // null.
        return if(position<mViews.size) mViews[position] else null
    }

    override fun getCount(): Int {
        return 3
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the inflated view itself, so an identity check is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val gridItemView = when(position){
            0 ->
                LayoutInflater.from(container.context).inflate(R.layout.item_offer_gold, container, false)
            1 ->
                LayoutInflater.from(container.context).inflate(R.layout.item_offer_platinum, container, false)
            else ->
                LayoutInflater.from(container.context).inflate(R.layout.item_offer_silver, container, false)
        }
        // The view is inflated with attachToRoot false and then added here, because the pager
        // expects the adapter to add the page to the container.
        container.addView(gridItemView)
        bind(position, gridItemView)
        val cardView = gridItemView.findViewById<CardView>(R.id.cardView)

        // The base is captured once. If the first card has elevation 2f, every card gets a max
        // elevation of 16f. A card whose elevation is 0f leaves the base unset, so the next page
        // reads it again.
        if (mBaseElevation == 0f) {
            mBaseElevation = cardView.cardElevation
        }

        cardView.maxCardElevation = mBaseElevation * 8
        mViews[position] = cardView
        return gridItemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so casting it back to View is enough
        // to detach it.
        container.removeView(`object` as View)
        if(position<mViews.size){
            mViews[position] = null
        }
    }

    private fun bind(adapterPosition: Int, gridItemView: View) {

    }
}
