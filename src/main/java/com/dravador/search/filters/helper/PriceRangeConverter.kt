/*
 * Converts a search filter's price range between the form the filter screens hold (the older
 * PriceRange with its Money bounds) and the form a search request sends; an open bound stays
 * open and the label is kept.
 */
package com.dravador.search.filters.helper

import com.dravador.data_model.models.price.PriceRange
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.toOld
import com.dravador.models.payload.search.PriceSuggestionRangePayload

fun PriceRange.toNewRange(): PriceSuggestionRangePayload =
    PriceSuggestionRangePayload(min = min?.toNew(), max = max?.toNew(), displayName = displayName)

fun PriceSuggestionRangePayload.toOldRange(): PriceRange =
    PriceRange(min = min?.toOld(), max = max?.toOld(), displayName = displayName)
