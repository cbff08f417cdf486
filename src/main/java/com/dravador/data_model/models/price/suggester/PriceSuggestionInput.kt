/*
 * Input for a price suggestion: title, catalog and original price amount are required, while brand
 * ID and condition may be null.
 */
package com.dravador.data_model.models.price.suggester

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money

data class PriceSuggestionInput(

    val title: String,

    val catalog: PriceSuggestionCatalog,

    @SerializedName("original_price_amount")
    val originalPrice: Money,

    @SerializedName("brand")
    val brandId: String?,

    val condition: String?
)
