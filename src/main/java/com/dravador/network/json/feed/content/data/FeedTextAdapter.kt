/*
 * Converts the wire-level FeedTextJson to the domain FeedText and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.FeedText
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeedTextAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedTextJson) = FeedText(
        text = json.text,
        color = json.color,
        style = json.style
    )

    @ToJson
    fun toJson(value: FeedText) = FeedTextJson(
        text = value.text,
        color = value.color,
        style = value.style
    )
}
