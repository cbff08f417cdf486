/*
 * Converts the wire-level AutofillListingJson to the domain AutofillListing and back, handing the
 * suggested catalog, brand and colors to their adapters; a missing one stays null.
 * Bound into the app's JsonAdapterMarker set by AdapterModule.
 */
package com.dravador.network.json.listing.autofill

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.autofill.AutofillListing
import com.dravador.network.di.NetworkScope
import com.dravador.network.json.listing.brand.ListingBrandAdapter
import com.dravador.network.json.listing.catalog.CatalogAdapter
import com.dravador.network.json.listing.color.ListingColorAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class AutofillListingAdapter @Inject constructor(
    private val catalogAdapter: CatalogAdapter,
    private val brandAdapter: ListingBrandAdapter,
    private val colorAdapter: ListingColorAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AutofillListingJson) = AutofillListing(
        catalog = json.catalog?.let { catalogAdapter.fromJson(it) },
        brand = json.brand?.let { brandAdapter.fromJson(it) },
        colors = json.colors?.map { colorAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: AutofillListing) = AutofillListingJson(
        catalog = value.catalog?.let { catalogAdapter.toJson(it) },
        brand = value.brand?.let { brandAdapter.toJson(it) },
        colors = value.colors?.map { colorAdapter.toJson(it) }
    )
}
