/*
 * Converts the wire-level ThemeJson to the domain Theme of a trend and back; conditions travel as their
 * server strings, and a string that names no ListingCondition is dropped.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.trends

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.trends.theme.Theme
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThemeAdapter @Inject constructor(
    private val listingColorAdapter: ListingColorAdapter,
    private val listingBrandAdapter: ListingBrandAdapter,
    private val themeCatalogAdapter: ThemeCatalogAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThemeJson) = Theme(
        conditions = json.conditions?.mapNotNull { it.toListingCondition() },
        colors = json.colors?.map { listingColorAdapter.fromJson(it) },
        keyword = json.keyword,
        brands = json.brands?.map { listingBrandAdapter.fromJson(it) },
        catalog = json.catalog?.let { themeCatalogAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: Theme) = ThemeJson(
        conditions = value.conditions?.map { it.toServerString() },
        colors = value.colors?.map { listingColorAdapter.toJson(it) },
        keyword = value.keyword,
        brands = value.brands?.map { listingBrandAdapter.toJson(it) },
        catalog = value.catalog?.let { themeCatalogAdapter.toJson(it) }
    )
}
