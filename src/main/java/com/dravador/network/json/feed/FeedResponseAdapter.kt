/*
 * Turns the feed response wire object into the FeedResponse model and back by passing each element
 * of its item list through FeedItemAdapter.
 */
package com.dravador.network.json.feed

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.FeedResponse
import com.dravador.network.json.feed.item.FeedItemAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FeedResponseAdapter @Inject constructor(
    private val feedItemAdapter: FeedItemAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedResponseJson): FeedResponse {
        // Order and size are kept: an empty data list gives an empty items list, and the nth JSON
        // item becomes the nth model item.
        return FeedResponse(
            items = json.items.map(feedItemAdapter::fromJson)
        )
    }

    @ToJson
    fun toJson(response: FeedResponse): FeedResponseJson {
        return FeedResponseJson(
            items = response.items.map(feedItemAdapter::toJson)
        )
    }
}
