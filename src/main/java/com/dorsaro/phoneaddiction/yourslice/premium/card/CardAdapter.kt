package com.dorsaro.phoneaddiction.yourslice.premium.card

import androidx.cardview.widget.CardView

/**
 * What ShadowTransformer reads from the pager's adapter.
 */
interface CardAdapter {

    fun getBaseElevation(): Float

    /**
     * The card at this page, or null when there is none (not instantiated or out of range).
     */
    fun getCardViewAt(position: Int): CardView?
}
