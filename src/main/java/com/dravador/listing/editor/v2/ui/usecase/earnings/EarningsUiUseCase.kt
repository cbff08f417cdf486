/*
 * Turns price, listing id, shipping discount and retry clicks into a stream of earnings display
 * states. The inputs are merged into one snapshot, and transformLatest cancels any running request
 * when a newer snapshot arrives. A missing price yields zero at once; otherwise the repository is
 * asked after a short pause. The result is held as a state flow started lazily in the caller's
 * scope.
 */
package com.dravador.listing.editor.v2.ui.usecase.earnings

import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUi.Error
import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUi.Loading
import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUi.Success
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.models.listing.Id
import com.dravador.repository.v2.user.UserRepository
import com.dravador.utils.asDecimal

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class EarningsUiUseCase(
    private val userRepository: UserRepository,
    private val listingPrice: Flow<Money?>,
    private val shippingDiscount: Flow<SellerShippingDiscount?>,
    private val listingId: Flow<Id?>,
    private val userId: String,
    private val homeDomain: Domain,
    homeCurrency: Currency
) {

    /**
     * Zero in the home currency, formatted for the home domain; shown when there is no price and
     * when the request fails.
     */
    private val fallbackMoney = Money(BigDecimal.ZERO, homeCurrency).asDecimal(homeDomain)

    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        scope: CoroutineScope,
        onRetryClick: Flow<Unit>,
    ): Flow<EarningsUi> {
        // combine emits nothing until every input, onRetryClick included, has emitted once; each
        // retry emission re-runs the request with the same inputs.
        return combine(
            listingPrice,
            listingId,
            shippingDiscount,
            onRetryClick
        ) { price, listingId, shippingDiscount, _ ->
            EarningsInput(price, listingId?.id, shippingDiscount?.discount)
        }.transformLatest { earningsInput ->
            val flow = flow {
                val price = earningsInput.listingPrice
                val discount = earningsInput.discount
                val listingId = earningsInput.listingId

                // With no price, skip the request and show zero as a success rather than an error.
                if (price == null) {
                    emit(Success(fallbackMoney))
                    return@flow
                }

                emit(Loading)
                try {
                    // Short pause so rapid input changes don't each trigger a request
                    delay(500)
                    val response = userRepository.getEarningsForListing(userId, price, discount, listingId)
                    emit(Success(response.data.amount.asDecimal(domain = homeDomain)))
                } catch (e: Exception) {
                    // Any exception from the pause, the request or the formatting ends as Error
                    // carrying the zero fallback.
                    emit(Error(fallbackMoney))
                }
            }
            emitAll(flow)
        }.stateIn(scope, SharingStarted.Lazily, Success(fallbackMoney))
    }

    /**
     * Snapshot of the combined inputs; the listing id and the discount arrive already unwrapped to
     * their inner values.
     */
    private class EarningsInput(
        val listingPrice: Money?,
        val listingId: String?,
        val discount: Money?
    )

}
