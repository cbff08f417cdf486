/*
 * Moshi converter between the wire type FeedUnitJson and the model FeedUnit. Count and type are
 * copied unchanged, each data element goes through FeedUnitDataAdapter, and the optional more
 * block goes through FeedMoreAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedUnit
import com.dravador.network.json.feed.content.data.FeedUnitDataAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(scope = AppComponent::class)
class FeedUnitAdapter @Inject constructor(
    private val feedUnitDataAdapter: FeedUnitDataAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedUnitJson) = FeedUnit(
        count = json.count,
        data = json.data.map { feedUnitDataAdapter.fromJson(it) },
        more = json.more?.let { feedMoreAdapter.fromJson(it) },
        type = json.type
    )

    @ToJson
    fun toJson(item: FeedUnit) = FeedUnitJson(
        count = item.count,
        data = item.data.map { feedUnitDataAdapter.toJson(it) },
        more = item.more?.let { feedMoreAdapter.toJson(it) },
        type = item.type
    )
}
