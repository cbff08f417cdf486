/*
 * Converts the wire-level ImageContentJson to the domain ImageContent and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.media.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.content.ImageContent
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageContentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageContentJson) = ImageContent(
        default = json.default
    )

    @ToJson
    fun toJson(value: ImageContent) = ImageContentJson(
        default = value.default
    )
}
