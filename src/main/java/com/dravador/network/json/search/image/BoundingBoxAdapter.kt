/*
 * Converts the wire-level BoundingBoxJson to the domain BoundingBox and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.search.image

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.search.image.BoundingBox
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BoundingBoxAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BoundingBoxJson) = BoundingBox(
        x = json.x,
        y = json.y,
        w = json.w,
        h = json.h
    )

    @ToJson
    fun toJson(value: BoundingBox) = BoundingBoxJson(
        x = value.x,
        y = value.y,
        w = value.w,
        h = value.h
    )
}
