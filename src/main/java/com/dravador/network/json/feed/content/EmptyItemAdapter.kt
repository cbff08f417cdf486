/*
 * Maps between the wire type EmptyItemJson and the model EmptyItem through Moshi's @FromJson and
 * @ToJson hooks, and delegates the nested more object to FeedMoreAdapter. A single instance is
 * contributed to the app component's set of JSON adapters.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.EmptyItem
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class EmptyItemAdapter @Inject constructor(
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: EmptyItemJson): EmptyItem {
        // A count that is absent or null becomes 0, so a value read and then written back carries
        // an explicit 0.
        return EmptyItem(
            count = json.count ?: 0,
            data = json.data,
            more = json.more?.let(feedMoreAdapter::fromJson),
            type = json.type
        )
    }

    @ToJson
    fun toJson(item: EmptyItem): EmptyItemJson {
        return EmptyItemJson(
            count = item.count,
            data = item.data,
            more = item.more?.let(feedMoreAdapter::toJson),
            type = item.type
        )
    }

}
