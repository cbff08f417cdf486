/*
 * Maps between the wire type ShowJson and the model Show. Its @FromJson and @ToJson methods let
 * Moshi use it wherever Show is read or written, handing each data item to ShowDetailsAdapter and
 * the optional more part to FeedMoreAdapter. It is bound once per app component into the set of
 * JsonAdapterMarker entries.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.Show
import com.dravador.network.json.livestream.ShowDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class ShowAdapter @Inject constructor(
    private val showsAdapter: ShowDetailsAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
): JsonAdapterMarker {
    @FromJson
    fun fromJson(json: ShowJson): Show {
        return Show(
            count = json.count,
            data = json.data.map { showsAdapter.fromJson(it) },
            more = json.more?.let{ feedMoreAdapter.fromJson(it) },
            type = json.type
        )
    }

    @ToJson
    fun toJson(item: Show): ShowJson {
        return ShowJson(
            count = item.count,
            data = item.data.map { showsAdapter.toJson(it) },
            more = item.more?.let{ feedMoreAdapter.toJson(it) },
            type = item.type
        )

    }
}
