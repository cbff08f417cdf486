/*
 * Maps the domain price suggestion response onto the data-model classes, building range, then
 * meta, then the full response.
 */
@file:JvmName("PriceSuggestionResponseKt")

package com.dravador.data_model.models.price.suggester

import com.dravador.data.models.toOld as toOldSummary
import com.dravador.data_model.models.toOld

/**
 * Both bounds are non-null here, so each is converted directly with the imported toOld.
 */
fun com.dravador.models.listing.price.suggester.PriceSuggestionRange.toOld(): PriceSuggestionRange {
    return PriceSuggestionRange(
        min = min.toOld(),
        max = max.toOld()
    )
}

fun com.dravador.models.listing.price.suggester.PriceSuggestionMeta.toOld(): PriceSuggestionMeta {
    return PriceSuggestionMeta(
        priceRange = priceRange.toOld()
    )
}

/**
 * Each listing is converted through toOldSummary, an alias that keeps it apart from the Money
 * toOld; a null meta stays null.
 */
fun com.dravador.models.listing.price.suggester.PriceSuggestionResponse.toOld(): PriceSuggestionResponse {
    return PriceSuggestionResponse(
        data = data.map { it.toOldSummary() },
        meta = meta?.toOld()
    )
}
