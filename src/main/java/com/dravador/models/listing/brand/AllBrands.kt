/*
 * The brands suggested to a new user to follow, each with its id, name and logo.
 */
package com.dravador.models.listing.brand

import com.dravador.models.about.SharedBrand

data class AllBrands(
    val data: List<SharedBrand>
)
