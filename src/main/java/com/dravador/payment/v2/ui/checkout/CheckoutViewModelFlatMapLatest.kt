/*
 * Turns a ready purchase into a stream of checkout states. When invoked, it builds the initial
 * state and writes analytics identifiers into the view model's eventProperties. It then forwards
 * to the collector every state produced by folding queued inputs through the reducer, joined with
 * the latest Affirm promo. emitAll keeps the call suspended while inputs keep arriving.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.payment.v2.PurchaseState
import com.dravador.utils.asWholeNumber
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutViewModelFlatMapLatest(
    private val model: CheckoutViewModel
) : suspend (FlowCollector<CheckoutState>, PurchaseState.CheckoutReady) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<CheckoutState>,
        ready: PurchaseState.CheckoutReady
    ) {
        val user = model.session.loggedInUser()
        val domain = user.homeDomain
        val init = model.toInitState(
            ready
        )
        // first() throws if the container has no line items, so the listing fields below always
        // describe the first item only.
        val item = init.container.data.lineItems.first()
        model.eventProperties[
            when (init.container.data) {
                is Offer -> "offer_id"
                is Order -> "order_id"
            }
        ] = init.container.data.id
        model.eventProperties["buyer_id"] = user.id
        model.eventProperties["lister_id"] = init.container.data.sellerId
        val bundleId = init.container.data.bundleId
        // A bundle is logged by its id alone; listing id and whole-number price are logged only
        // when there is no bundle.
        if (bundleId != null) {
            model.eventProperties["bundle_id"] = bundleId
        } else {
            model.eventProperties["listing_id"] = item.productId
            model.eventProperties["listing_price"] = item.price.asWholeNumber(domain)
        }
        collector.emitAll(
            model.inputs
                .receiveAsFlow()
                .scan(init, checkoutReducer(model))
                .distinctUntilChanged()
                .onEach(checkoutOnEach(model, domain, ready))
                .combine(
                    model.affirmPromo,
                    checkoutCombiner(ready)
                )
        )
    }
}
