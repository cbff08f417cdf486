/*
 * Converts the wire-level SmallImageJson to the domain SmallImage and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.SmallImage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SmallImageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SmallImageJson) = SmallImage(
        url = json.url,
        width = json.width,
        height = json.height
    )

    @ToJson
    fun toJson(value: SmallImage) = SmallImageJson(
        url = value.url,
        width = value.width,
        height = value.height
    )
}
