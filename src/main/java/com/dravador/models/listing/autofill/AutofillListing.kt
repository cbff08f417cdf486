/*
 * What the server suggests for a new listing from its title and department: the catalog
 * (department, category, subcategories), the brand and the colours, each null when it has no
 * suggestion.
 */
package com.dravador.models.listing.autofill

import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor

data class AutofillListing(
    val catalog: Catalog?,
    val brand: ListingBrand?,
    val colors: List<ListingColor>?
)
