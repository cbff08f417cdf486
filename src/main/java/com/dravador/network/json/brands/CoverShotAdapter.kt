/*
 * Converts the wire-level CoverShotJson of a brand's logo to the domain CoverShot and back, size by
 * size.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.CoverShot
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CoverShotAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CoverShotJson) = CoverShot(
        url = json.url,
        urlLarge = json.urlLarge,
        urlSmall = json.urlSmall,
        urlThumb = json.urlThumb
    )

    @ToJson
    fun toJson(value: CoverShot) = CoverShotJson(
        url = value.url,
        urlLarge = value.urlLarge,
        urlSmall = value.urlSmall,
        urlThumb = value.urlThumb
    )
}
