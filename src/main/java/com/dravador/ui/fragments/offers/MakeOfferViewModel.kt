/*
 * Backs an offer screen with two debounced lookups: the seller's earnings for an offer amount, and
 * the seller shipping discounts that amount qualifies for. Each lookup stores its job, so a new
 * request cancels the pending one, waits 500 ms, then calls UserRepository. Earnings go to
 * earningsUiModel. Discounts go to shippingDiscountsUiModel or out as ShippingDiscountsUiEvent
 * values through offerUiEvent.
 */
package com.dravador.ui.fragments.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.PMCurrency
import com.dravador.models.earning.Earnings
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.earnings.EarningsUiModel
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException

class MakeOfferViewModel(
    private val userRepository: UserRepository,
    private val session: PMApplicationSession
): BaseViewModel() {

    /**
     * Lets each new call cancel the pending one, so only the latest request writes earnings.
     */
    private var getEarningsJob: Job? = null

    private val _earningsUiModel = MutableLiveData<EarningsUiModel>()
    val earningsUiModel: LiveData<EarningsUiModel> = _earningsUiModel

    /**
     * Rapid calls collapse into one fetch: typing 1, 12, 120 within 500 ms cancels the first two
     * jobs during their delay, so only 120 is requested.
     */
    fun getBundleEarnings(bundleId: String, offerAmount: String, currency: PMCurrency, shippingDiscount: Money?) {
        getEarningsJob?.cancel()
        _earningsUiModel.value = EarningsUiModel.Loading

        getEarningsJob = viewModelScope.launch {
            // A blank amount skips the delay and the network call and reports zero earnings in the
            // given currency.
            if (offerAmount.isBlank()) {
                _earningsUiModel.value = EarningsUiModel.Success(
                    Earnings(
                        Money(value = BigDecimal.ZERO, currency = currency).toNew()
                    )
                )
                return@launch
            }

            try {
                // Cancelling the job during this wait throws CancellationException, which the
                // catch ignores, so a superseded request leaves the model untouched.
                delay(500)
                // Non-numeric text such as "1.2.3" makes BigDecimal throw NumberFormatException,
                // which is caught below and shown as Error.
                val earnings = userRepository.getBundleOfferEarnings(
                    session.requireUserId(),
                    bundleId,
                    Money(BigDecimal(offerAmount), currency),
                    shippingDiscount
                )

                _earningsUiModel.value = EarningsUiModel.Success(earnings)
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    val poshException = DravadorExceptionUtils.toDravadorException(exception)
                    // Error carries zero in the requested currency as the fallback amount.
                    _earningsUiModel.value = EarningsUiModel.Error(
                        uiErrorData = DravadorExceptionUtils.toUiErrorData(poshException),
                        default = Money(BigDecimal.ZERO, currency)
                    )
                }
            }
        }
    }

    /////////////////
    // Coupons

    private var getSellerShippingDiscountsJob: Job? = null

    /**
     * Null means no discounts are known yet, or they were cleared by a non-user refresh; Success
     * caches the list for reuse.
     */
    private val _shippingDiscountsUiModel = MutableLiveData<ShippingDiscountsUiModel?>()
    val shippingDiscountsUiModel: LiveData<ShippingDiscountsUiModel?> = _shippingDiscountsUiModel

    /**
     * [userSelected] means this discount was explicitly selected by the user, instead of silently
     * fetching eligible discounts
     */
    private fun getBundleSellerShippingDiscounts(bundleId: String, offerAmount: String, currency: PMCurrency, userSelected: Boolean) {
        getSellerShippingDiscountsJob?.cancel()
        getSellerShippingDiscountsJob = viewModelScope.launch {
            try {
                delay(500) // throttle
                val sellerShippingDiscounts = userRepository.getBundleSellerShippingDiscounts(Money(BigDecimal(offerAmount), currency), bundleId)
                // Every path that ends without cancellation dismisses the loader started in
                // handleOnShippingDiscountSelected; a cancelled job leaves that to the job that
                // replaced it.
                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false)) // dismiss loading
                _shippingDiscountsUiModel.value = ShippingDiscountsUiModel.Success(sellerShippingDiscounts, userSelected)
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false)) // dismiss loading, and show error
                    offerUiEvent(ShippingDiscountsUiEvent.Error(userSelected))
                }
            }
        }
    }

    /**
     * True reuses cached discounts to open the page at once, or fetches them behind a blocking
     * loader; false clears the cache and refetches behind a non-blocking loader.
     */
    fun handleOnShippingDiscountSelected(bundleId: String, offerAmount: String, currency: PMCurrency, userSelected: Boolean) {
        if (userSelected) {
            val uiModel = _shippingDiscountsUiModel.value
            if (uiModel is ShippingDiscountsUiModel.Success) { // we've already fetched eligible
                // discounts - no need to make the user wait for them again
                offerUiEvent(ShippingDiscountsUiEvent.LaunchDiscountPage(uiModel.shippingDiscounts))
            } else {
                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = true))
                getBundleSellerShippingDiscounts(bundleId, offerAmount, currency, userSelected)
            }
        } else {
            // clear selected discount, and fetch eligible discounts again
            _shippingDiscountsUiModel.value = null
            // The model stays null until this fetch succeeds, so a user selection in the meantime
            // takes the fetch path instead of showing stale discounts.
            offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = false))
            getBundleSellerShippingDiscounts(bundleId, offerAmount, currency, userSelected)
        }
    }

    /**
     * Any other requested class fails the check with IllegalStateException; the session comes from
     * PMApplicationSession.GetPMSession rather than from the component.
     */
    class Factory(private val fragmentComponent: FragmentComponent) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            check(modelClass.isAssignableFrom(MakeOfferViewModel::class.java))
            return MakeOfferViewModel(
                userRepository = fragmentComponent.userRepository,
                session = PMApplicationSession.GetPMSession()
            ) as T
        }
    }
}
