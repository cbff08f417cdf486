/*
 * Converts a feed view between its wire form and the FeedView model; the layout is its only field.
 */
package com.dravador.network.json.feed

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.FeedView
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FeedViewAdapter @Inject constructor(
    private val feedLayoutAdapter: FeedLayoutAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedViewJson): FeedView {
        // Calls FeedLayoutAdapter directly instead of going through Moshi, so a view's layout uses
        // the same mapping as a standalone layout value.
        return FeedView(
            layout = feedLayoutAdapter.fromJson(json.layout)
        )
    }

    @ToJson
    fun toJson(view: FeedView): FeedViewJson {
        return FeedViewJson(
            layout = feedLayoutAdapter.toJson(view.layout)
        )
    }
}
