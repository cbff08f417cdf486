/*
 * Records which kind of seller offer input arrived, without its field values.
 */
package com.dravador.offer.seller

import timber.log.Timber

suspend fun logSellerOfferInput(input: SellerOfferInput) {
    // Logs only the concrete input type, at a custom priority
    Timber.log(101, "Input: ${input::class.qualifiedName}")
}
