/*
 * Converts the wire-level InfoMessageDataJson to the domain InfoMessageData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.InfoMessageData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class InfoMessageDataAdapter @Inject constructor(
    private val feedImageAdapter: FeedImageAdapter,
    private val feedTextAdapter: FeedTextAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: InfoMessageDataJson) = InfoMessageData(
        image = feedImageAdapter.fromJson(json.image),
        text = feedTextAdapter.fromJson(json.text)
    )

    @ToJson
    fun toJson(value: InfoMessageData) = InfoMessageDataJson(
        image = feedImageAdapter.toJson(value.image),
        text = feedTextAdapter.toJson(value.text)
    )
}
