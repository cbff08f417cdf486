/*
 * Pairs the preformatted offer and earnings strings shown in a listing summary with the offer as
 * Money for calculations.
 */
package com.dravador.listing.summary.models

import com.dravador.data_model.models.Money

data class ListingSummaryPricingInfo(
    /**
     * The formatted offer price
     */
    val offerAmountDisplay: String,

    /**
     * The formatted earning price
     */
    val earningsAmountDisplay: String,

    /**
     * The real offer price
     */
    val offerAmount: Money,
)
