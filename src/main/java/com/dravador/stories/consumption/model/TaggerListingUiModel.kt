/*
 * Holds display data for one listing tagged in a story, where the title and both prices may be
 * null.
 */
package com.dravador.stories.consumption.model

import com.dravador.core.string.StringResArgs

data class TaggerListingUiModel(
    val userId: String,
    val smallCoverShot: String,
    val coverShotImage: String,
    val listingTitle: String?,
    val listingCreator: StringResArgs,
    val listingPrice: String?,
    val originalPrice: String?,
    val listingId: String,
    val hideOriginalPriceIfZero: Boolean = false
)
