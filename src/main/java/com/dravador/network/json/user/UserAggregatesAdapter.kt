/*
 * Converts the wire-level UserAggregatesJson to the domain UserAggregates and back, count by count.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.UserAggregates
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * The class keeps no state, so the single scoped instance can be reused for every conversion.
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserAggregatesAdapter @Inject constructor() : JsonAdapterMarker {

    /**
     * Copies all sixteen values unchanged, nulls included: lastActiveDate stays a String and
     * sellerOrderShipTime stays a Long, with no parsing or unit conversion here. Fields are
     * matched by name, so a field added to both models must also be added here and in toJson, or
     * it will not survive a round trip.
     */
    @FromJson
    fun fromJson(json: UserAggregatesJson) = UserAggregates(
        posts = json.posts,
        followers = json.followers,
        following = json.following,
        shares = json.shares,
        retailPosts = json.retailPosts,
        resalePosts = json.resalePosts,
        wholesalePosts = json.wholesalePosts,
        wholesaleSeller = json.wholesaleSeller,
        lastActiveDate = json.lastActiveDate,
        sellerOrdersShipped = json.sellerOrdersShipped,
        sellerOrderShipTime = json.sellerOrderShipTime,
        seller5StarRatingCommentCount = json.seller5StarRatingCommentCount,
        buyer5StarRatingCommentCount = json.buyer5StarRatingCommentCount,
        itemsSoldDisplay = json.itemsSoldDisplay,
        introPost = json.introPost,
        discoveredUsers = json.discoveredUsers
    )

    /**
     * Field for field the inverse of fromJson, under the same sixteen names, so the two calls must
     * be kept in step.
     */
    @ToJson
    fun toJson(value: UserAggregates) = UserAggregatesJson(
        posts = value.posts,
        followers = value.followers,
        following = value.following,
        shares = value.shares,
        retailPosts = value.retailPosts,
        resalePosts = value.resalePosts,
        wholesalePosts = value.wholesalePosts,
        wholesaleSeller = value.wholesaleSeller,
        lastActiveDate = value.lastActiveDate,
        sellerOrdersShipped = value.sellerOrdersShipped,
        sellerOrderShipTime = value.sellerOrderShipTime,
        seller5StarRatingCommentCount = value.seller5StarRatingCommentCount,
        buyer5StarRatingCommentCount = value.buyer5StarRatingCommentCount,
        itemsSoldDisplay = value.itemsSoldDisplay,
        introPost = value.introPost,
        discoveredUsers = value.discoveredUsers
    )
}
