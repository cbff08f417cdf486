/*
 * Converts the wire-level ImageMetaJson to the domain ImageMeta and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.image

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.image.ImageMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageMetaAdapter @Inject constructor(
    private val boundingBoxWrapperAdapter: BoundingBoxWrapperAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageMetaJson) = ImageMeta(
        boundingBoxes = json.boundingBoxes.map { boundingBoxWrapperAdapter.fromJson(it) },
        currentBox = boundingBoxWrapperAdapter.fromJson(json.currentBox),
        id = json.id
    )

    @ToJson
    fun toJson(value: ImageMeta) = ImageMetaJson(
        boundingBoxes = value.boundingBoxes.map { boundingBoxWrapperAdapter.toJson(it) },
        currentBox = boundingBoxWrapperAdapter.toJson(value.currentBox),
        id = value.id
    )
}
