/*
 * Converts sale summaries between the wire-format SaleSummaryJson and the SaleSummary model in
 * both directions for Moshi. Each nested value (price, rating, size and buyer details) goes
 * through its own injected adapter, and plain strings, flags and counts are copied across
 * unchanged. fromJson and toJson mirror each other field by field, so a round trip should keep
 * every value.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.SaleSummary
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * One instance is kept per AppComponent, and it is bound into the multibound collection of
 * JsonAdapterMarker, which is how it is offered alongside the other adapters.
 */
@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SaleSummaryAdapter @Inject constructor(
    private val totalPriceAmountAdapter: MoneyAdapter,
    private val ratingAdapter: RatingAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val userInfoDetailsAdapter: UserInfoDetailsAdapter
) : JsonAdapterMarker {

    /**
     * Moshi first parses the JSON into SaleSummaryJson and then calls this to build the model.
     * Rating is the only nested value that may be absent, so it is converted only when present and
     * otherwise stays null. Price, size and user are required, so their adapters are called
     * directly.
     */
    @FromJson
    fun fromJson(saleSummaryJson :SaleSummaryJson) : SaleSummary{
        // The user argument comes from the JSON "buyer" key. Any field added to SaleSummary must
        // also be added here and in toJson, or it will be dropped on one side of a round trip.
        return SaleSummary(
            id = saleSummaryJson.id,
            isBundle = saleSummaryJson.isBundle,
            pictureUrl = saleSummaryJson.pictureUrl,
            title = saleSummaryJson.title,
            totalPriceAmount = totalPriceAmountAdapter.fromJson(saleSummaryJson.totalPriceAmount),
            state = saleSummaryJson.state,
            userId = saleSummaryJson.userId,
            bundleSize = saleSummaryJson.bundleSize,
            rating = saleSummaryJson.rating?.let { ratingAdapter.fromJson(it) },
            sizeObj = sizeItemAdapter.fromJson(saleSummaryJson.sizeObj),
            displayStatus = saleSummaryJson.displayStatus,
            statusIcon = saleSummaryJson.statusIcon,
            user = userInfoDetailsAdapter.fromJson(saleSummaryJson.user)
        )
    }

    /**
     * This reverses fromJson. A null rating is written as null without calling ratingAdapter, and
     * the other nested models are always passed to their adapters.
     */
    @ToJson
    fun toJson(saleSummary : SaleSummary) : SaleSummaryJson{
        return SaleSummaryJson(
            id = saleSummary.id,
            isBundle = saleSummary.isBundle,
            pictureUrl = saleSummary.pictureUrl,
            title = saleSummary.title,
            totalPriceAmount = totalPriceAmountAdapter.toJson(saleSummary.totalPriceAmount),
            state = saleSummary.state,
            userId = saleSummary.userId,
            bundleSize = saleSummary.bundleSize,
            rating = saleSummary.rating?.let { ratingAdapter.toJson(it) },
            sizeObj = sizeItemAdapter.toJson(saleSummary.sizeObj),
            displayStatus = saleSummary.displayStatus,
            statusIcon = saleSummary.statusIcon,
            user = userInfoDetailsAdapter.toJson(saleSummary.user)
        )
    }
}
