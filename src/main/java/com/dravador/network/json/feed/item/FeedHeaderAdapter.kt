/*
 * Converts between the network form of a feed header and its model form, so Moshi can read and
 * write FeedHeader through FeedHeaderJson. The layout goes through FeedLayoutAdapter only when it
 * is present, and the title passes through unchanged. FeedItemAdapter uses this adapter for item
 * headers.
 */
package com.dravador.network.json.feed.item

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.item.FeedHeader
import com.dravador.network.json.feed.FeedLayoutAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Adds this adapter to the component's set of JsonAdapterMarker bindings, and keeps one instance
 * per AppComponent.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class FeedHeaderAdapter @Inject constructor(
    private val feedLayoutAdapter: FeedLayoutAdapter
) : JsonAdapterMarker {
    @FromJson
    fun fromJson(json: FeedHeaderJson): FeedHeader {
        // A null layout stays null and is never passed to feedLayoutAdapter. The title is the
        // second positional argument.
        return FeedHeader(
            layout = json.layout?.let(feedLayoutAdapter::fromJson),
            json.title
        )
    }

    @ToJson
    fun toJson(header: FeedHeader): FeedHeaderJson {
        return FeedHeaderJson(
            layout = header.layout?.let(feedLayoutAdapter::toJson),
            header.title
        )
    }
}
