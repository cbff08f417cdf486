/*
 * Converts the wire-level BoundingBoxWrapperJson to the domain BoundingBoxWrapper and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.image

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.image.BoundingBoxWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BoundingBoxWrapperAdapter @Inject constructor(
    private val boundingBoxAdapter: BoundingBoxAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BoundingBoxWrapperJson) = BoundingBoxWrapper(
        boundingBox = boundingBoxAdapter.fromJson(json.boundingBox),
        ncid = json.ncid
    )

    @ToJson
    fun toJson(value: BoundingBoxWrapper) = BoundingBoxWrapperJson(
        boundingBox = boundingBoxAdapter.toJson(value.boundingBox),
        ncid = value.ncid
    )
}
