/*
 * Converts the wire-level RelationshipJson to the domain Relationship and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.myshoppers

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.myshoppers.Relationship
import com.dravador.models.myshoppers.toActivityType
import com.dravador.models.myshoppers.toServerString
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The class takes no dependencies and holds no state, so both methods only build a new object from
 * their argument.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class RelationshipAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Only lastBuyerActivityType is converted: toActivityType runs only on a non-null string, and
     * null stays null. Every other field is copied as it is, including the nullable activity
     * timestamps and buyerFbUserId.
     */
    @FromJson
    fun fromJson(json: RelationshipJson) = Relationship(
        buyerId = json.buyerId,
        sellerId = json.sellerId,
        likeCount = json.likeCount,
        bundlePostCount = json.bundlePostCount,
        bundleCommentCount = json.bundleCommentCount,
        orderCount = json.orderCount,
        lastBuyerActivityAt = json.lastBuyerActivityAt,
        lastBuyerActivityType = json.lastBuyerActivityType?.toActivityType(),
        lastSellerActivityAt = json.lastSellerActivityAt,
        buyerUsername = json.buyerUsername,
        buyerDisplayHandle = json.buyerDisplayHandle,
        buyerFullName = json.buyerFullName,
        buyerFbUserId = json.buyerFbUserId,
        buyerPictureUrl = json.buyerPictureUrl
    )

    /**
     * This reverses fromJson, turning lastBuyerActivityType back into a string through
     * toServerString only when it is non-null. Whether a value comes back unchanged after a round
     * trip depends on those two conversion functions.
     */
    @ToJson
    fun toJson(value: Relationship) = RelationshipJson(
        buyerId = value.buyerId,
        sellerId = value.sellerId,
        likeCount = value.likeCount,
        bundlePostCount = value.bundlePostCount,
        bundleCommentCount = value.bundleCommentCount,
        orderCount = value.orderCount,
        lastBuyerActivityAt = value.lastBuyerActivityAt,
        lastBuyerActivityType = value.lastBuyerActivityType?.toServerString(),
        lastSellerActivityAt = value.lastSellerActivityAt,
        buyerUsername = value.buyerUsername,
        buyerDisplayHandle = value.buyerDisplayHandle,
        buyerFullName = value.buyerFullName,
        buyerFbUserId = value.buyerFbUserId,
        buyerPictureUrl = value.buyerPictureUrl
    )
}
