/*
 * Turns the listing price, the listing id and an external trigger into a stream of shipping
 * discount states. When the feature flag is off, it returns a constant NotEnabled flow. When it is
 * on, each new input cancels any lookup still running and checks for a missing price or id. It
 * then emits Loading, waits, and asks the user repository for the discounts.
 */
package com.dravador.listing.editor.v2.ui.usecase.discount

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class ShippingDiscountUseCase(
    private val listingPrice: StateFlow<Money?>,
    private val listingId: StateFlow<Id?>,
    private val userRepository: UserRepository,
    private val userId: String,
    private val isSellerShippingDiscountEnabled: Boolean,
) {
    /**
     * Each call builds a new flow. It starts as EmptyListingPrice and begins collecting only on
     * its first subscriber, then runs until the scope ends.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        externalTrigger: Flow<Unit>,
        scope: CoroutineScope,
    ): StateFlow<ShippingDiscountStates> =
        if (isSellerShippingDiscountEnabled) {
            // combine emits nothing until all three flows have emitted, so the trigger must fire
            // once before any lookup. Each later trigger re-runs the lookup with the current price
            // and id.
            combine(listingPrice, listingId, externalTrigger) { price, id, _ ->
                DiscountInput(
                    price = price,
                    listingId = id?.id,
                )
            }.transformLatest { input ->
                emitAll(
                    flow {
                        val price = input.price
                        val listingId = input.listingId
                        // The price is checked first, so with both inputs missing the state is
                        // EmptyListingPrice.
                        if (price == null) emit(ShippingDiscountStates.EmptyListingPrice)
                        else if (listingId == null) emit(ShippingDiscountStates.MissingListingId)
                        else {
                            emit(ShippingDiscountStates.Loading)
                            // Wait briefly so rapid input changes cancel this fetch before it starts
                            delay(500)
                            // A thrown Exception becomes the default Error state and does not end
                            // the flow, so later inputs still trigger new lookups.
                            try {
                                val discounts =
                                    userRepository.getListingShippingDiscounts(
                                        userId,
                                        price,
                                        listingId,
                                    )
                                emit(ShippingDiscountStates.Success(discounts))
                            } catch (e: Exception) {
                                emit(ShippingDiscountStates.Error())
                            }
                        }
                    },
                )
            }.stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                ShippingDiscountStates.EmptyListingPrice,
            )
        } else MutableStateFlow(ShippingDiscountStates.NotEnabled).asStateFlow()

    /**
     * A null Id and an Id whose id is null both arrive here as null, so both lead to
     * MissingListingId.
     */
    private class DiscountInput(val price: Money?, val listingId: String?)
}
