package com.dravador.network.json.listing.meta

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.domains.Money
import com.dravador.models.listing.meta.ListingDetailsMeta
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.money.MoneyJson
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * @see ListingDetailsMetaJson
 * @see ListingDetailsMeta
 */
@NetworkScope
class ListingDetailsMetaAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {
    /**
     * An absent or null earnings_amount stays null, and moneyAdapter is called only when a value
     * is present.
     */
    @FromJson
    fun fromJson(json: ListingDetailsMetaJson): ListingDetailsMeta {
        val offerShippingDiscountType: String = json.offerShippingDiscountType
        val earningsAmount: MoneyJson? = json.earningsAmount
        val money: Money? = earningsAmount?.let(moneyAdapter::fromJson)
        return ListingDetailsMeta(offerShippingDiscountType, money)
    }

    /**
     * This reverses fromJson, so a null earningsAmount becomes a null MoneyJson and the discount
     * type is copied as it is (a missing one as an empty string).
     */
    @ToJson
    fun toJson(meta: ListingDetailsMeta): ListingDetailsMetaJson {
        val offerShippingDiscountType: String = meta.offerShippingDiscountType.orEmpty()
        val earningsAmount: Money? = meta.earningsAmount
        val json: MoneyJson? = earningsAmount?.let(moneyAdapter::toJson)
        return ListingDetailsMetaJson(offerShippingDiscountType, json)
    }
}
