/*
 * Converts the wire-level FeaturedMediaDataJson to the domain FeaturedMediaData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.FeaturedMediaData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FeaturedMediaDataJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeaturedMediaDataJson) = FeaturedMediaData(
        contentUrl = json.contentUrl,
        contentType = json.contentType
    )

    @ToJson
    fun toJson(value: FeaturedMediaData) = FeaturedMediaDataJson(
        contentUrl = value.contentUrl,
        contentType = value.contentType
    )
}
