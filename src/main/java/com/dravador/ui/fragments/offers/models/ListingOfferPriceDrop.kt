/*
 * Describes a listing's price-drop target: the amount as Money, the price as a display string, and
 * footer text.
 */
package com.dravador.ui.fragments.offers.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money

data class ListingOfferPriceDrop(
    @SerializedName("target_price_amount")
    val targetPriceAmount: Money,
    @SerializedName("target_price")
    val targetPrice: String,
    @SerializedName("footer_text")
    val footerText: String,
)
