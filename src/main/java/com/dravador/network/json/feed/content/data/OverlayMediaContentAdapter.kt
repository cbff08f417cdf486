/*
 * Converts the wire-level OverlayMediaContentJson to the domain OverlayMediaContent and back: the
 * address of the story's overlay picture.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.story.OverlayMediaContent
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OverlayMediaContentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OverlayMediaContentJson) = OverlayMediaContent(url = json.url)

    @ToJson
    fun toJson(value: OverlayMediaContent) = OverlayMediaContentJson(url = value.url)
}
