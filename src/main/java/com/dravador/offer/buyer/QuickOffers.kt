/*
 * Holds exactly three quick-offer presets, fixed as start, middle and end.
 */
package com.dravador.offer.buyer

data class QuickOffers(
    val start: QuickOffer,
    val middle: QuickOffer,
    val end: QuickOffer
)
