/*
 * Footer state for a listing grid; the loader is hidden by default.
 */
package com.dravador.listing.generic

data class ListingFooterModel(val shouldShowLoader: Boolean = false)
