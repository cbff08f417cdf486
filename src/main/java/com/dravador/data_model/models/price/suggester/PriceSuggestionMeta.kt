/*
 * Price suggestion metadata holding the range serialized as "price_amount_range".
 */
package com.dravador.data_model.models.price.suggester

import com.google.gson.annotations.SerializedName

data class PriceSuggestionMeta(

    @SerializedName("price_amount_range")
    val priceRange: PriceSuggestionRange
)
