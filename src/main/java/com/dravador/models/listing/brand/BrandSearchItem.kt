/*
 * A brand as the brand picker lists and picks it: its id (none for a brand typed in) and name.
 */
package com.dravador.models.listing.brand

data class BrandSearchItem(
    val brandId: String?,
    val brandName: String
)
