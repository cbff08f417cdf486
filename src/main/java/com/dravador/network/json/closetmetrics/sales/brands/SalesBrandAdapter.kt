/*
 * Maps between the wire type SalesBrandJson and the SalesBrand model. The brand object and the
 * three money amounts go through their own adapters, and itemsSold is copied as it is. Moshi uses
 * the @FromJson and @ToJson pair as an extra step: it parses SalesBrandJson first and then
 * converts it here, and on write it does the reverse. One instance is kept per AppComponent and
 * added to the JsonAdapterMarker multibinding.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesBrand
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SalesBrandAdapter @Inject constructor(
    private val moneyAdapter: MoneyAdapter,
    private val listingBrandAdapter: ListingBrandAdapter
): JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SalesBrandJson): SalesBrand {
        return SalesBrand(
            brandObject = listingBrandAdapter.fromJson(json.brandObject),
            ordersGMV = moneyAdapter.fromJson(json.ordersGMV),
            sellerEarnings = moneyAdapter.fromJson(json.sellerEarnings),
            salesPriceAverage = moneyAdapter.fromJson(json.salesPriceAverage),
            itemsSold = json.itemsSold
        )
    }

    /**
     * The method is spelled toJSon, and SalesBrandsContainerAdapter calls it by that exact name,
     * so a rename must update that call too.
     */
    @ToJson
    fun toJSon(brand: SalesBrand): SalesBrandJson {
        return SalesBrandJson(
            brandObject = listingBrandAdapter.toJson(brand.brandObject),
            ordersGMV = moneyAdapter.toJson(brand.ordersGMV),
            sellerEarnings = moneyAdapter.toJson(brand.sellerEarnings),
            salesPriceAverage = moneyAdapter.toJson(brand.salesPriceAverage),
            itemsSold = brand.itemsSold
        )
    }
}
