/*
 * Closed set of three bundle states; Error carries only a nullable offer id, while the other two
 * carry the listing.
 */
package com.dravador.social

import androidx.compose.runtime.Stable
import com.dravador.models.listing.summary.ListingSummary

sealed interface BundleState {
    @Stable
    data class Error(val offerId: String?): BundleState

    @Stable
    data class Waiting(val listing: ListingSummary,
                       val buyerId: String,
                       val bundleId: String?,
                       val position: Int): BundleState

    @Stable
    data class Success(val listing: ListingSummary, val buyerId: String, val position: Int): BundleState
}
