/*
 * Converts between the FeedUser model and its wire form, FeedUserJson, for Moshi. A single
 * app-wide instance is contributed to the JsonAdapterMarker multibinding set. Every user entry
 * passes through UserReferenceAdapter, and the optional more block passes through FeedMoreAdapter.
 * count and type are copied unchanged.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedUser
import com.dravador.network.json.user.UserReferenceAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FeedUserAdapter @Inject constructor(
    private val userReferenceAdapter: UserReferenceAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    /**
     * The data list is mapped one element at a time, keeping its order and length, and a null more
     * stays null.
     */
    @FromJson
    fun fromJson(json: FeedUserJson): FeedUser =
        FeedUser(
            count = json.count,
            data = json.data.map(userReferenceAdapter::fromJson),
            more = json.more?.let(feedMoreAdapter::fromJson),
            type = json.type
        )

    /**
     * Mirrors fromJson, so a model read in and written back has the same count and type and an
     * equal-length data list.
     */
    @ToJson
    fun toJson(userReference: FeedUser): FeedUserJson =
        FeedUserJson(
            count = userReference.count,
            data = userReference.data.map(userReferenceAdapter::toJson),
            more = userReference.more?.let(feedMoreAdapter::toJson),
            type = userReference.type
        )
}
