/*
 * Converts the wire-level FeedUnitDataJson to the domain FeedUnitData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.FeedUnitData
import com.dravador.network.json.feed.FeedViewAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeedUnitDataAdapter @Inject constructor(
    private val feedViewAdapter: FeedViewAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedUnitDataJson) = FeedUnitData(
        content = json.content,
        footer = json.footer,
        from = json.from,
        storyType = json.storyType,
        view = feedViewAdapter.fromJson(json.view)
    )

    @ToJson
    fun toJson(value: FeedUnitData) = FeedUnitDataJson(
        content = value.content,
        footer = value.footer,
        from = value.from,
        storyType = value.storyType,
        view = feedViewAdapter.toJson(value.view)
    )
}
