/*
 * Converts between the InfoMessage model and InfoMessageJson for Moshi, contributed as an
 * app-scoped member of the JsonAdapterMarker set. Each data entry goes through
 * InfoMessageDataAdapter, and the optional more block goes through FeedMoreAdapter. count and type
 * pass through untouched.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.InfoMessage
import com.dravador.network.json.feed.content.data.InfoMessageDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class InfoMessageAdapter @Inject constructor(
    private val infoMessageDataAdapter: InfoMessageDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    /**
     * The return type is inferred as InfoMessage. An empty data list gives an empty list, and a
     * null more stays null.
     */
    @FromJson
    fun fromJson(json: InfoMessageJson) =
        InfoMessage(
            count = json.count,
            data = json.data.map { infoMessageDataAdapter.fromJson(it) },
            more = json.more?.let { feedMoreAdapter.fromJson(it) },
            type = json.type
        )

    /**
     * The inverse of fromJson, with element order in data kept as is.
     */
    @ToJson
    fun toJson(item: InfoMessage) =
        InfoMessageJson(
            count = item.count,
            data = item.data.map { infoMessageDataAdapter.toJson(it) },
            more = item.more?.let { feedMoreAdapter.toJson(it) },
            type = item.type
        )
}
