/*
 * Backs a counter-offer screen: it tracks the amount the user types, fetches the seller's earnings
 * for that amount after a pause in typing, and submits either a counter offer or a revert of a
 * countered offer. Earnings reach the screen through earningsUiModel, and one-shot screen actions
 * go through uiEvent. submit depends on updateOfferAmount having run first, because validation
 * needs currentOfferAmount. In the revert flow, earnings come from lastBuyerOffer instead of the
 * repository, and range validation is skipped.
 */
package com.dravador.ui.fragments.offers.counter

import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.Event
import com.dravador.core.error.BaseErrorData
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.models.earning.Earnings
import com.dravador.data_model.models.toNew
import com.dravador.payment.v2.CommerceMode
import com.dravador.repository.commerce.CommerceRepository
import com.dravador.repository.user.UserRepository
import com.dravador.ui.fragments.earnings.EarningsUiModel
import com.dravador.ui.fragments.offers.details.models.data.OfferInfo
import com.dravador.utils.getFormattedDisplay
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.concurrent.CancellationException

class CounterOfferViewModel(
    private val homeDomain: Domain,
    private val offerId: String,
    private val minCounterOfferAmount: Money,
    private val maxCounterofferAmount: Money,
    private val checkoutTrigger: Boolean,
    private val action: String,
    private val isRevertCounteredFlow: Boolean,
    private val lastBuyerOffer: OfferInfo?,
    session: PMApplicationSession,
    private val commerceRepository: CommerceRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    private val userId = session.requireUserId()

    /**
     * Zero in the currency of the minimum amount. It is used as the placeholder earnings for empty
     * input, at startup and on errors.
     */
    private val zero = minCounterOfferAmount.copy(value = BigDecimal.ZERO)

    /**
     * Stays null until updateOfferAmount parses a value. isValid rejects a submit while it is
     * null.
     */
    private var currentOfferAmount: Money? = null

    /**
     * The bounds are inclusive. With min 5 and max 50, both 5 and 50 pass and 4.99 fails.
     */
    private val offerRange = Range(minCounterOfferAmount.value, maxCounterofferAmount.value)

    private val _earningsUiModel = MutableLiveData<EarningsUiModel>()
    val earningsUiModel: LiveData<EarningsUiModel> = _earningsUiModel

    private val _uiEvent = MutableLiveData<Event<UIEvent>>()
    val uiEvent: LiveData<Event<UIEvent>> = _uiEvent

    /**
     * Holds the pending earnings request so the next keystroke can cancel it.
     */
    private var earningsJob: Job? = null

    init {
        // Emits RevertCounter during construction to prefill the last buyer amount. It throws when
        // that offer or its amount is null, so construction fails.
        if (isRevertCounteredFlow) {
            launchRevertCounteredFlow()
        }
        _earningsUiModel.value = EarningsUiModel.Success(Earnings(zero.toNew()))
    }

    /**
     * Each call cancels the previous job, so the 500 ms delay lets only the last value typed
     * within that window reach the earnings lookup.
     */
    fun updateOfferAmount(offer: String) {
        earningsJob?.cancel()
        earningsJob = viewModelScope.launch {
            if (offer.isEmpty()) {
                // Cleared input resets the amount to zero. Zero then fails validation unless zero
                // lies within the range.
                currentOfferAmount = zero
                _earningsUiModel.value = EarningsUiModel.Success(
                    Earnings(zero.toNew())
                )
                return@launch
            }
            try {
                // Text that is not a number makes BigDecimal throw, and the catch reports it as an
                // Error with zero earnings. The amount is stored before the delay, so submit sees
                // it even if the lookup never finishes.
                currentOfferAmount = null
                val newAmount = Money(BigDecimal(offer), minCounterOfferAmount.currency)
                currentOfferAmount = newAmount
                // Debounce input before fetching earnings
                delay(500)
                // The revert flow ignores the typed amount and shows the seller earnings already
                // attached to the last buyer offer.
                val earnings = if (isRevertCounteredFlow) {
                    val sellerEarnings = lastBuyerOffer?.sellerEarnings ?: throw IllegalStateException("seller earnings should not be null")
                    Earnings(sellerEarnings.toNew())
                }
                else {
                    userRepository.getCounterOfferEarnings(
                        userId, offerId, newAmount
                    )
                }
                _earningsUiModel.value = EarningsUiModel.Success(
                    earnings
                )
            } catch (ex: Exception) {
                // A job cancelled by a newer keystroke lands here, and it is dropped so the screen
                // shows no error for it.
                if (ex !is CancellationException) {
                    val ex = ex.toDravadorException()
                    _earningsUiModel.value = EarningsUiModel.Error(ex.toUiErrorData(), zero)
                }
            }
        }
    }

    /**
     * Emits ValidationError with formatted bounds when the amount is missing or out of range.
     * Otherwise it wraps the repository call in Loading and HideLoading, then either opens
     * checkout or finishes.
     */
    fun submit() {
        viewModelScope.launch {
            if (!isValid()) {
                _uiEvent.value = Event(
                    UIEvent.ValidationError(
                        minCounterOfferAmount.getFormattedDisplay(homeDomain),
                        maxCounterofferAmount.getFormattedDisplay(homeDomain)
                    )
                )
                return@launch
            }
            // This cannot fail, because isValid already returned false when the amount was null.
            val currentOfferAmount = requireNotNull(currentOfferAmount)
            try {
                _uiEvent.value = Event(UIEvent.Loading)
                if (isRevertCounteredFlow) {
                    commerceRepository.revertCountered(userId, offerId)
                } else {
                    commerceRepository.counterOffer(userId, offerId, currentOfferAmount)
                }
                _uiEvent.value = Event(UIEvent.HideLoading)
                // Checkout opens only for a normal counter made with checkoutTrigger set. A revert
                // always finishes.
                if (checkoutTrigger && !isRevertCounteredFlow) {
                    launchCheckoutFlow(action, currentOfferAmount)
                } else {
                    _uiEvent.value = Event(UIEvent.Finish)
                }
            } catch (ex: Exception) {
                val mappedEx = ex.toDravadorException()
                // HideLoading goes out before ApiError so the loader is dismissed before the error
                // appears.
                _uiEvent.value = Event(UIEvent.HideLoading)
                _uiEvent.value = Event(
                    UIEvent.ApiError(
                        mappedEx.toBaseErrorData(
                            identityFlowType = "credit_card_fraud"
                        )
                    )
                )
            }
        }
    }

    /**
     * Sends the last buyer amount both as display text and as a plain number string, for example
     * "12.50".
     */
    fun launchRevertCounteredFlow() {
        lastBuyerOffer?.offerAmount?.let {
            _uiEvent.value = Event(
                UIEvent.RevertCounter(
                    it.getFormattedDisplay(homeDomain),
                    it.value.toPlainString()
                )
            )
        } ?: run{
            throw IllegalStateException("last buyer offer amount should not be null")
        }
    }

    sealed class UIEvent {
        object Loading : UIEvent()
        object HideLoading : UIEvent()
        class ValidationError(val min: String, val max: String) : UIEvent()
        class ApiError(val error: BaseErrorData) : UIEvent()
        class LaunchCheckout(val mode: CommerceMode.Offer) : UIEvent()
        object Finish : UIEvent()
        class RevertCounter(val offerDisplayString: String, val offerValueString: String) : UIEvent()
    }

    /**
     * Wraps the typed amount in an existing-offer checkout mode of type "counter_offer", carrying
     * the caller's action string.
     */
    private suspend fun launchCheckoutFlow(action: String, enteredAmount: Money) {
        val mode = CommerceMode.Offer.Existing(
            offerId = offerId,
            from = "counter_offer",
            action = action,
            offerAmount = enteredAmount.toNew()
        )

        _uiEvent.value = Event(UIEvent.LaunchCheckout(mode))
    }

    private fun isValid(): Boolean {
        val offer = currentOfferAmount ?: return false
        // The revert flow accepts any parsed amount, because the typed value is never sent.
        return offerRange.contains(offer.value) || isRevertCounteredFlow
    }
}
