/*
 * Pairs a potential offer amount with potential earnings, both parsed by Gson as Money.
 */
package com.dravador.listing.summary.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money

data class PricingInfo(
    @SerializedName("potential_offer_amount")
    val offerAmount: Money,
    @SerializedName("potential_earnings_amount")
    val earningsAmount: Money,
)
