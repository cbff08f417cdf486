/*
 * Backs an offer-to-likers screen for one listing: it works out the seller's earnings for a typed
 * offer amount and fetches seller shipping discounts for that amount. Each flow runs in a
 * viewModelScope coroutine that waits 500 ms and is cancelled when the next request starts, so
 * only the latest request reaches UserRepository. Earnings move from Loading to Success or Error
 * in earningsUiModel. Discount results are cached in shippingDiscountsUiModel, while loading,
 * error and page-launch signals go through offerUiEvent. Factory builds the model from a
 * FragmentComponent's repository and session.
 */
package com.dravador.ui.fragments.offers.likers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.PMCurrency
import com.dravador.data_model.models.toNew
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.models.earning.Earnings
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.earnings.EarningsUiModel
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfferToLikersViewModel(
    private val userRepository: UserRepository,
    private val session: PMApplicationSession,
    private val listingId: String) : BaseViewModel() {

    private val _earningsUiModel = MutableLiveData<EarningsUiModel>()
    val earningsUiModel: LiveData<EarningsUiModel> = _earningsUiModel
    /**
     * Holds the running earnings coroutine so the next call can cancel it; together with the
     * delay, only the last request made within half a second is sent.
     */
    private var earningsJob: Job? = null

    fun getOfferToLikersEarnings(offerAmount: String, currency: PMCurrency, shippingDiscount: Money?) {
        // Cancelling first stops a slower, older request from overwriting the result of a newer
        // one.
        earningsJob?.cancel()
        _earningsUiModel.value = EarningsUiModel.Loading
        earningsJob = viewModelScope.launch {
                // A blank amount skips both the delay and the network and posts zero earnings in
                // the given currency, so clearing the field shows 0 at once.
                if (offerAmount.isBlank()) {
                    val earnings = Earnings(com.dravador.models.domains.Money(BigDecimal.ZERO, currency.toNew()))
                    _earningsUiModel.value = EarningsUiModel.Success(earnings)
                    return@launch
                }
                try {
                    delay(500) // Debounce the network calls
                    // BigDecimal(offerAmount) throws NumberFormatException for text such as "12a";
                    // the catch below turns that into an Error state carrying a zero amount.
                    val earnings = userRepository.getOfferToLikersEarnings(
                        session.requireUserId(), listingId, Money(BigDecimal(offerAmount), currency), shippingDiscount)
                    _earningsUiModel.value = EarningsUiModel.Success(earnings)
                } catch (e: Exception) {
                    // A superseded job is cancelled during delay or the call, and that exception
                    // is dropped so the old job posts nothing; the newer call has already set
                    // Loading.
                    if (e !is CancellationException) {
                        val uiError = e.toDravadorException().toUiErrorData()
                        _earningsUiModel.value = EarningsUiModel.Error(uiError, Money(BigDecimal.ZERO, currency))
                    }
                }
        }
    }

    private var shippingDiscountsJob: Job? = null
    private val _shippingDiscountsUiModel = MutableLiveData<ShippingDiscountsUiModel>()
    val shippingDiscountsUiModel: LiveData<ShippingDiscountsUiModel> = _shippingDiscountsUiModel
    var currentSellerShippingDiscount: SellerShippingDiscount? = null

    /**
     * userSelected is passed unchanged into Success and Error so observers know which branch of
     * handleOnShippingDiscountSelected started the fetch.
     */
    private fun getOfferSellerShippingDiscounts(
        offerAmount: String, pmCurrency: PMCurrency,  userSelected: Boolean) {
        shippingDiscountsJob?.cancel()
        shippingDiscountsJob = viewModelScope.launch {
            try {
                delay(500) // Debounce the network calls
                val shippingDiscounts = userRepository.getOfferSellerShippingDiscounts(
                    Money(BigDecimal(offerAmount), pmCurrency),
                    listingId
                )
                // The loader is hidden only when a job finishes or fails for a reason other than
                // cancellation; a cancelled job leaves it for the newer job to clear.
                offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false))
                _shippingDiscountsUiModel.value = ShippingDiscountsUiModel.Success(
                    shippingDiscounts, userSelected)
            } catch (e: Exception) {
                if (e !is CancellationException) {
                    offerUiEvent(ShippingDiscountsUiEvent.Loading(show = false))
                    offerUiEvent(ShippingDiscountsUiEvent.Error(userSelected))
                }
            }
        }
    }

    /**
     * When userSelected is true and discounts are cached as Success, the discount page opens
     * without a fetch; otherwise a blocking loader shows and a fetch starts. When it is false, the
     * cache is cleared first, so a later user selection cannot reuse discounts fetched for an
     * earlier amount.
     */
    fun handleOnShippingDiscountSelected(offerAmount: String, currency: PMCurrency, userSelected: Boolean) {
        if (userSelected) {
            when (val shippingDiscountsUiModel = _shippingDiscountsUiModel.value) {
                is ShippingDiscountsUiModel.Success -> {
                    offerUiEvent(ShippingDiscountsUiEvent.LaunchDiscountPage(shippingDiscountsUiModel.shippingDiscounts))
                }
                else -> {
                    offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = true))
                    getOfferSellerShippingDiscounts(offerAmount, currency, userSelected)
                }
            }
        } else {
            _shippingDiscountsUiModel.value = null
            offerUiEvent(ShippingDiscountsUiEvent.Loading(show = true, asBlocker = false))
            getOfferSellerShippingDiscounts(offerAmount, currency, userSelected)
        }
    }

    /**
     * Returns false for a null or failed state; it is true only for a cached Success whose
     * presentation has displayInfo.
     */
    fun isPoshAuthenticateItem() : Boolean {
        val shippingDiscountsUiModel = _shippingDiscountsUiModel.value
        return shippingDiscountsUiModel is ShippingDiscountsUiModel.Success &&
                shippingDiscountsUiModel.shippingDiscounts.presentation.displayInfo != null
    }

    /**
     * With the cache cleared, the next user-selected call fetches again instead of opening the
     * page.
     */
    fun resetShippingDiscountsUiModel() {
        _shippingDiscountsUiModel.value = null
    }

    class Factory(private val fragmentComponent: FragmentComponent, private val listingId: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // require throws IllegalArgumentException for any incompatible class, so the unchecked
            // cast below is reached only for OfferToLikersViewModel or a supertype.
            require(modelClass.isAssignableFrom(OfferToLikersViewModel::class.java))
            @Suppress("UNCHECKED_CAST")
            return OfferToLikersViewModel(
                fragmentComponent.userRepository,
                fragmentComponent.session,
                listingId
            ) as T
        }
    }
}
