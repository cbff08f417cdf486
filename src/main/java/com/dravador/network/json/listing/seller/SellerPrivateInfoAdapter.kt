/*
 * Converts the wire-level SellerPrivateInfoJson to the domain SellerPrivateInfo and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.seller

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SellerPrivateInfoAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SellerPrivateInfoJson) = SellerPrivateInfo(
        sku = json.sku,
        costPrice = json.costPrice?.let { moneyAdapter.fromJson(it) },
        otherInfo = json.otherInfo
    )

    @ToJson
    fun toJson(value: SellerPrivateInfo) = SellerPrivateInfoJson(
        sku = value.sku,
        costPrice = value.costPrice?.let { moneyAdapter.toJson(it) },
        otherInfo = value.otherInfo
    )
}
