/*
 * The brands suggested to a new user to follow, each with its id, name and logo.
 */
package com.dravador.models.listing.brand

data class AllBrands(
    val data: List<Brand>
)
