/*
 * One listing seen on screen: its id, its position in the list, its lister and, for a promoted
 * listing, the promotion it was shown for.
 */
package com.dravador.tracking.impression

data class ImpressionTrackingData(
    val listingId: String,
    val position: Int,
    val userId: String,
    val promotionId: String?,
)
