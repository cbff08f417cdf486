/*
 * The popular brands of a department, as the brands endpoint returns them, most popular first.
 */
package com.dravador.models.listing.brand

data class PopularBrandsResult(
    val data: List<PopularBrandSuggestion>
)
