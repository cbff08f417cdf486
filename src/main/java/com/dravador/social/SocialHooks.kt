/*
 * How a screen learns the outcome of a social action, to update its own list: a like that went
 * through (listing as it was before the tap, and its position), a listing added to a bundle
 * (listing, buyer, position), and a bundle error whose dialog the user has closed.
 */
package com.dravador.social

import com.dravador.models.listing.summary.ListingSummary

class SocialHooks(
    val likeSuccess: (listing: ListingSummary, position: Int) -> Unit,
    val bundleSuccess: (listing: ListingSummary, buyerId: String, position: Int) -> Unit,
    val bundleErrorHandled: () -> Unit = {},
)
