/*
 * Converts the wire-level FeedImageJson to the domain FeedImage and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.FeedImage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeedImageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedImageJson) = FeedImage(
        url = json.url,
        width = json.width,
        height = json.height
    )

    @ToJson
    fun toJson(value: FeedImage) = FeedImageJson(
        url = value.url,
        width = value.width,
        height = value.height
    )
}
