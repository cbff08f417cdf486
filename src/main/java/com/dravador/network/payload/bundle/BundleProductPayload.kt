/*
 * One listing to add to a bundle: its id and, for a listing with several sizes, the size chosen.
 */
package com.dravador.network.payload.bundle

data class BundleProductPayload(
    val listingId: String,
    val sizeId: String? = null
)
