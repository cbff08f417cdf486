/*
 * Maps a network feed item to its model and back for Moshi. The header and view delegate to
 * FeedHeaderAdapter and FeedViewAdapter, and all other fields are copied as they are.
 * FeedItemJson's "created_at" field becomes the model's createAt and is restored on the way out.
 */
package com.dravador.network.json.feed.item

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.item.FeedItem
import com.dravador.network.json.feed.FeedViewAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Registered in the same JsonAdapterMarker set as the header adapter, with one instance per
 * AppComponent.
 */
@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class FeedItemAdapter @Inject constructor(
    private val feedHeaderAdapter: FeedHeaderAdapter,
    private val feedViewAdapter: FeedViewAdapter
) : JsonAdapterMarker {
    /**
     * The header is converted only when present, so an item with no header gets a null header. The
     * view is required, so feedViewAdapter always runs.
     */
    @FromJson
    fun fromJson(json: FeedItemJson): FeedItem {
        return FeedItem(
            header = json.header?.let(feedHeaderAdapter::fromJson),
            footer = json.footer,
            createAt = json.createdAt,
            content = json.content,
            from = json.from,
            storyType = json.storyType,
            view = feedViewAdapter.fromJson(json.view)
        )
    }

    /**
     * This mirrors fromJson, so a round trip keeps every field as long as the two delegate
     * adapters also round-trip.
     */
    @ToJson
    fun toJson(item: FeedItem): FeedItemJson {
        return FeedItemJson(
            header = item.header?.let(feedHeaderAdapter::toJson),
            footer = item.footer,
            createdAt = item.createAt,
            content = item.content,
            from = item.from,
            storyType = item.storyType,
            view = feedViewAdapter.toJson(item.view)
        )
    }
}
