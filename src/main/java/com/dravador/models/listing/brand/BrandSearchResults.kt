/*
 * The brands the server suggests for what the user types in the brand picker, best first.
 */
package com.dravador.models.listing.brand

data class BrandSearchResults(
    val data: List<BrandSearchItem>
)
