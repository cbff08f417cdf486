/*
 * Converts the wire-level ImageSearchMetaJson to the domain ImageSearchMeta and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.image

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.image.ImageSearchMeta
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ImageSearchMetaAdapter @Inject constructor(
    private val imageMetaAdapter: ImageMetaAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ImageSearchMetaJson) = ImageSearchMeta(
        nextMaxId = json.nextMaxId,
        image = imageMetaAdapter.fromJson(json.image)
    )

    @ToJson
    fun toJson(value: ImageSearchMeta) = ImageSearchMetaJson(
        nextMaxId = value.nextMaxId,
        image = imageMetaAdapter.toJson(value.image)
    )
}
