/*
 * Converts between the wire-format SalesSummaryJson and the SalesSummary model in both directions,
 * using Moshi's @FromJson/@ToJson adapter methods. The two money fields go through the injected
 * MoneyAdapter, while the timestamp and both counts are copied across unchanged.
 */
package com.dravador.network.json.closetmetrics.sales.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesSummary
import com.dravador.network.json.money.MoneyAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

/**
 * Contributed to the AppComponent multibinding of JsonAdapterMarker objects and scoped to one
 * instance per component. Every conversion therefore shares a single MoneyAdapter.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SalesSummaryAdapter @Inject constructor(private val moneyAdapter: MoneyAdapter) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: SalesSummaryJson): SalesSummary {
        return SalesSummary(
            timestamp = json.timestamp,
            ordersGMV = moneyAdapter.fromJson(json.ordersGMV),
            sellerEarnings = moneyAdapter.fromJson(json.sellerEarnings),
            itemsSold = json.itemsSold,
            ordersSold = json.ordersSold
        )
    }

    @ToJson
    fun toJson(summary: SalesSummary): SalesSummaryJson {
        return SalesSummaryJson(
            timestamp = summary.timestamp,
            ordersGMV = moneyAdapter.toJson(summary.ordersGMV),
            sellerEarnings = moneyAdapter.toJson(summary.sellerEarnings),
            itemsSold = summary.itemsSold,
            ordersSold = summary.ordersSold
        )
    }
}
