/*
 * Gives back the items of an order the buyer left at checkout: a bundle order is released as a
 * bundle, any other order through its listing. A failure is only logged, since the buyer has
 * already left the flow.
 */
package com.dravador.payment.v2

import com.dravador.models.checkout.Order
import timber.log.Timber

internal suspend fun Order.releaseOrder(manager: CommerceManager) {
    val repository = manager.paymentManager.commerceRepository
    try {
        val bundle = bundleId
        if (bundle != null) {
            repository.releaseBundleOrder(bundle, id)
        } else {
            val listingId = lineItems.first().productId
            repository.releaseListingOrder(manager.paymentManager.session.loggedInUser().id, id, listingId)
        }
    } catch (e: Exception) {
        Timber.w(e, "Releasing order $id failed")
    }
}
