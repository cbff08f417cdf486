/*
 * Converts the bounds of a search price bucket to and from their JSON form through the money
 * adapter; a missing bound stays null in both directions.
 */
package com.dravador.local.data.store.adapters

import com.dravador.local.data.store.di.LocalDataScope
import com.dravador.local.data.store.json.PriceAmountRangeJson
import com.dravador.models.domains.PriceAmountRange
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@LocalDataScope
class PriceAmountRangeAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceAmountRangeJson): PriceAmountRange = PriceAmountRange(
        min = json.min?.let { moneyAdapter.fromJson(it) },
        max = json.max?.let { moneyAdapter.fromJson(it) },
    )

    @ToJson
    fun toJson(range: PriceAmountRange): PriceAmountRangeJson = PriceAmountRangeJson(
        min = range.min?.let { moneyAdapter.toJson(it) },
        max = range.max?.let { moneyAdapter.toJson(it) },
    )
}
