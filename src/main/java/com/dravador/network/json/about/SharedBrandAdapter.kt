/*
 * Converts the wire-level SharedBrandJson to the domain SharedBrand and back, handing its logo to
 * the brand CoverShotAdapter; a missing logo stays null.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.about.SharedBrand
import com.dravador.network.json.brands.CoverShotAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SharedBrandAdapter @Inject constructor(
    private val coverShotAdapter: CoverShotAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SharedBrandJson) = SharedBrand(
        id = json.id,
        canonicalName = json.canonicalName,
        logo = json.logo?.let { coverShotAdapter.fromJson(it) },
        slug = json.slug
    )

    @ToJson
    fun toJson(value: SharedBrand) = SharedBrandJson(
        id = value.id,
        canonicalName = value.canonicalName,
        logo = value.logo?.let { coverShotAdapter.toJson(it) },
        slug = value.slug
    )
}
