/*
 * Converts the wire-level PurchaseSummaryJson to the domain PurchaseSummary and back, field by
 * field, handing the total, rating, size and seller to their adapters; the user is the seller.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.my.order

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.my.orders.PurchaseSummary
import com.dravador.network.json.listing.size.SizeItemAdapter
import com.dravador.network.json.money.MoneyAdapter
import com.dravador.network.json.user.profile.UserInfoDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PurchaseSummaryAdapter @Inject constructor(
    private val totalPriceAmountAdapter: MoneyAdapter,
    private val ratingAdapter: RatingAdapter,
    private val sizeItemAdapter: SizeItemAdapter,
    private val userInfoDetailsAdapter: UserInfoDetailsAdapter
) : JsonAdapterMarker {

    /**
     * Only rating is optional among the nested values: the ?.let turns a null RatingJson into a
     * null Rating without calling ratingAdapter. Total, size and seller are non-null in
     * PurchaseSummaryJson and always go through their adapters. statusIcon and reListDeepLink are
     * copied as they are, null included. The wire key "seller" reaches this method as json.user.
     */
    @FromJson
    fun fromJson(json: PurchaseSummaryJson) = PurchaseSummary(
        id = json.id,
        isBundle = json.isBundle,
        pictureUrl = json.pictureUrl,
        title = json.title,
        totalPriceAmount = totalPriceAmountAdapter.fromJson(json.totalPriceAmount),
        state = json.state,
        userId = json.userId,
        bundleSize = json.bundleSize,
        rating = json.rating?.let { ratingAdapter.fromJson(it) },
        sizeObj = sizeItemAdapter.fromJson(json.sizeObj),
        displayStatus = json.displayStatus,
        statusIcon = json.statusIcon,
        user = userInfoDetailsAdapter.fromJson(json.user),
        reListAllowed = json.reListAllowed,
        reListDeepLink = json.reListDeepLink
    )

    /**
     * This mirrors fromJson field for field, with the same null pass-through for rating, so a
     * field added to both models needs an entry here and one in fromJson.
     */
    @ToJson
    fun toJson(value: PurchaseSummary) = PurchaseSummaryJson(
        id = value.id,
        isBundle = value.isBundle,
        pictureUrl = value.pictureUrl,
        title = value.title,
        totalPriceAmount = totalPriceAmountAdapter.toJson(value.totalPriceAmount),
        state = value.state,
        userId = value.userId,
        bundleSize = value.bundleSize,
        rating = value.rating?.let { ratingAdapter.toJson(it) },
        sizeObj = sizeItemAdapter.toJson(value.sizeObj),
        displayStatus = value.displayStatus,
        statusIcon = value.statusIcon,
        user = userInfoDetailsAdapter.toJson(value.user),
        reListAllowed = value.reListAllowed,
        reListDeepLink = value.reListDeepLink
    )
}
