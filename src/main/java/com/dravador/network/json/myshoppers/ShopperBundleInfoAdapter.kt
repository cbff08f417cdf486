/*
 * Converts in both directions between the wire type ShopperBundleInfoJson and the model
 * ShopperBundleInfo. The buyer, the total price and each post go to the injected user, money and
 * listing adapters. The annotated methods follow Moshi's adapter-method convention, in which the
 * JSON type is parsed by its own adapter before fromJson maps it to the model.
 */
package com.dravador.network.json.myshoppers

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.ShopperBundleInfo
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class ShopperBundleInfoAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val userReferenceAdapter: UserReferenceAdapter,
    private val listingSummaryAdapter: ListingSummaryAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShopperBundleInfoJson): ShopperBundleInfo = ShopperBundleInfo(
        id = json.id,
        buyer = userReferenceAdapter.fromJson(json.buyer),
        totalPriceAmount = moneyAdapter.fromJson(json.totalPriceAmount),
        availablePostCount = json.availablePostCount,
        posts = json.posts.map { listingSummaryAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(shopperBundleInfo: ShopperBundleInfo): ShopperBundleInfoJson = ShopperBundleInfoJson(
        id = shopperBundleInfo.id,
        buyer = userReferenceAdapter.toJson(shopperBundleInfo.buyer),
        totalPriceAmount = moneyAdapter.toJson(shopperBundleInfo.totalPriceAmount),
        availablePostCount = shopperBundleInfo.availablePostCount,
        posts = shopperBundleInfo.posts.map {  listingSummaryAdapter.toJson(it) }
    )
}
