/*
 * A brand as a feed shows it: its id, canonical name, and its logo and cover picture.
 */
package com.dravador.models.listing.brand

data class Brand(
    val id: String?,
    val canonicalName: String,
    val logo: CoverShot?,
    val coverShot: CoverShot?
)
