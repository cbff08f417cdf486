/*
 * The popular brands of a department, as /brands/popular returns them: each brand's id and
 * canonical name, most popular first.
 */
package com.dravador.models.listing.brand

data class PopularBrandsResult(
    val data: List<PopularBrandSuggestion>
)

data class PopularBrandSuggestion(
    val id: String,
    val canonicalName: String
)
