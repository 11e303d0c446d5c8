package com.dorsaro.phoneaddiction.yourslice.premium.card

import android.view.View

import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

/**
 * Lifts the card in front while swiping: its elevation goes from base to base*8 and, with scaling on,
 * its scale from 1 to 1.1. positionLiveData tells the page in front.
 */
class ShadowTransformer(private val viewPager: ViewPager, private val adapter: CardAdapter) :
    ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    val positionLiveData = MutableLiveData<Int>()

    private var scalingEnabled = false

    init {
        viewPager.addOnPageChangeListener(this)
    }

    fun enableScaling(enable: Boolean) {
        scalingEnabled = enable
        val scale = if (enable) 1.1f else 1f
        adapter.getCardViewAt(viewPager.currentItem)?.run {
            scaleX = scale
            scaleY = scale
        }
    }

    override fun transformPage(page: View, position: Float) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The page at position shows (1 - offset) of itself, the next one shows offset.
        lift(adapter.getCardViewAt(position), 1 - positionOffset)
        lift(adapter.getCardViewAt(position + 1), positionOffset)
    }

    override fun onPageSelected(position: Int) {
        positionLiveData.value = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /** front runs from 0 (beside) to 1 (in front). */
    private fun lift(card: CardView?, front: Float) {
        if (card == null) return
        if (scalingEnabled) {
            card.scaleX = 1 + 0.1f * front
            card.scaleY = 1 + 0.1f * front
        }
        val base = adapter.getBaseElevation()
        card.cardElevation = base + base * 7 * front
    }
}
