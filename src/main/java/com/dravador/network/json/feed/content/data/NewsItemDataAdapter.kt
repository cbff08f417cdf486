/*
 * Converts the wire-level NewsItemDataJson to the domain NewsItemData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.NewsItemData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NewsItemDataAdapter @Inject constructor(
    private val feedImageAdapter: FeedImageAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NewsItemDataJson) = NewsItemData(
        id = json.id,
        actor = json.actor,
        message = json.message,
        icon = feedImageAdapter.fromJson(json.icon),
        read = json.read,
        target = json.target
    )

    @ToJson
    fun toJson(value: NewsItemData) = NewsItemDataJson(
        id = value.id,
        actor = value.actor,
        message = value.message,
        icon = feedImageAdapter.toJson(value.icon),
        read = value.read,
        target = value.target
    )
}
