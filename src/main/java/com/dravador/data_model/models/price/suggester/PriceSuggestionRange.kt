/*
 * Suggested price range where, unlike PriceRange, both Money bounds are required.
 */
package com.dravador.data_model.models.price.suggester

import com.dravador.data_model.models.Money

data class PriceSuggestionRange(
    val min: Money,
    val max: Money
)
