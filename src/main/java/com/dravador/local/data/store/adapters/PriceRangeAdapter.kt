/*
 * Converts a domain's search price bucket to and from its JSON form: the display name is copied,
 * the amount range goes through its adapter.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PriceRangeJson
import com.dravador.models.domains.PriceRange
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class PriceRangeAdapter @Inject constructor(
    private val priceAmountRangeAdapter: PriceAmountRangeAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceRangeJson): PriceRange = PriceRange(
        displayName = json.displayName,
        priceAmountRange = priceAmountRangeAdapter.fromJson(json.priceAmountRange),
    )

    @ToJson
    fun toJson(range: PriceRange): PriceRangeJson = PriceRangeJson(
        priceAmountRange = priceAmountRangeAdapter.toJson(range.priceAmountRange),
        displayName = range.displayName,
    )
}
