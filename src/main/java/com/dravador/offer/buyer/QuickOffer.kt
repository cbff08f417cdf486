/*
 * One preset offer choice: its position, selection state, amount and percent.
 */
package com.dravador.offer.buyer

import com.dravador.models.domains.Money

data class QuickOffer(
    val index: Int,
    val isSelected: Boolean,
    val offerAmount: Money,
    val percent: Int,
)
