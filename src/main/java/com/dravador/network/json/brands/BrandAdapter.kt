/*
 * Converts the wire-level BrandJson to the domain Brand and back, handing its logo and cover picture
 * to the brand CoverShotAdapter; a missing one stays null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.brand.Brand
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BrandAdapter @Inject constructor(
    private val coverShotAdapter: CoverShotAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BrandJson) = Brand(
        id = json.id,
        canonicalName = json.canonicalName,
        logo = json.logo?.let { coverShotAdapter.fromJson(it) },
        coverShot = json.coverShot?.let { coverShotAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Brand) = BrandJson(
        id = value.id,
        canonicalName = value.canonicalName,
        logo = value.logo?.let { coverShotAdapter.toJson(it) },
        coverShot = value.coverShot?.let { coverShotAdapter.toJson(it) }
    )
}
