/*
 * Runs a Google Pay checkout for an auction. On creation it reads page info from saved state,
 * picks the first provider in the Google Pay summary, builds the matching input method and asks
 * PaymentManager to start the payment, then emits a view tracking event. Provider results arrive
 * on paymentEvents, which toggles loading, exposes failures through errorDialog and forwards a
 * Google Pay nonce to CommerceManager as a successful transaction. Cancelling or dismissing the
 * error closes the flow through CommerceManager input. Factory builds the view model with the
 * fragment's arguments as its saved state.
 */
package com.dravador.payment.v2.ui.gpay

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.error.AlertType
import com.dravador.core.toDialogType
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.AuctionPaymentInput
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.PaymentManager
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.model.GooglePayNonceModel
import com.dravador.payment.v2.provider.results.ProviderResult
import com.dravador.ui.fragments.base.DialogType
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class AuctionPaymentViewModel(
    private val commerceManager: CommerceManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction. A missing "page_info" entry makes construction throw, so the
     * fragment arguments must carry it under that key.
     */
    private val pageInfo: AuctionPaymentFragment.PageInfo =
        savedStateHandle.get<AuctionPaymentFragment.PageInfo>("page_info") ?: throw IllegalArgumentException("Value for " +
                "\"page_info\" not present!!")

    /**
     * Holds the dialog for the most recent nonce failure, where null means no dialog. Only
     * clearErrorAndExit sets it back to null.
     */
    private val _errorDialog: MutableStateFlow<DialogType?> = MutableStateFlow(null)
    val errorDialog: StateFlow<DialogType?> = _errorDialog.asStateFlow()

    private val paymentManager: PaymentManager = commerceManager.paymentManager

    /**
     * onEach only attaches side effects, so nothing here runs until something collects this flow.
     * Event types other than Init and Result throw, as do Affirm, Razorpay and 3DS results, which
     * ends the collection with an exception.
     */
    val paymentEvents: Flow<PaymentEvent> = paymentManager.paymentEvents.onEach { event ->
        when (event) {
            is PaymentEvent.Init -> when (event) {
                is PaymentEvent.Init.Failed -> {
                    offerUiEvent(UiEvent.Loading(false))
                }
                is PaymentEvent.Init.Loading -> {
                    offerUiEvent(UiEvent.Loading())
                }
                is PaymentEvent.Init.Success -> { /** Do nothing. */ }
            }
            is PaymentEvent.Result -> when (val providerResult = event.value) {
                is ProviderResult.BrainTree.Nonce -> when(providerResult) {
                    is ProviderResult.BrainTree.Nonce.Failed -> {
                        offerUiEvent(UiEvent.Loading(false))
                        // Both nonce failure branches turn the provider error into a cancellable
                        // alert, and the flow stays open until the user dismisses it.
                        _errorDialog.update {
                            providerResult.error.toDialogType(AlertType.CANCELLABLE)
                        }
                    }
                    is ProviderResult.BrainTree.Nonce.Success -> {
                        (providerResult.nonce as? GooglePayNonceModel)?.let { nonce ->
                            offerUiEvent(UiEvent.Loading(false))
                            // Loading stops and the result goes out only when the nonce is a
                            // GooglePayNonceModel. For any other nonce type, this branch does
                            // nothing.
                            handleSuccessfulNonce(nonce, providerResult.data) }
                    }
                    is ProviderResult.BrainTree.Nonce.Cancelled -> {
                        // A cancellation stops the spinner and closes the payment flow without
                        // showing an error dialog.
                        offerUiEvent(UiEvent.Loading(false)); exit()
                    }
                }
                is ProviderResult.Adyen.Nonce -> when(providerResult) {
                    is ProviderResult.Adyen.Nonce.Success -> {
                        (providerResult.nonce as? GooglePayNonceModel)?.let { nonce ->
                            offerUiEvent(UiEvent.Loading(false))
                            // there is no device data for adyen.
                            handleSuccessfulNonce(nonce, null)
                        }
                    }
                    is ProviderResult.Adyen.Nonce.Failed -> {
                        offerUiEvent(UiEvent.Loading(false))
                        _errorDialog.update {
                            providerResult.error.toDialogType(AlertType.CANCELLABLE)
                        }
                    }
                    is ProviderResult.Adyen.Nonce.Cancelled -> {
                        offerUiEvent(UiEvent.Loading(false)); exit()
                    }
                }
                is ProviderResult.BrainTree.DeviceData -> { /** Do nothing. */ }
                // Interim and unsupported-provider results are ignored, so the loading state is
                // left as the Init events set it.
                ProviderResult.Loading -> { /** Do nothing. */ }
                ProviderResult.UnsupportedProvider -> { /** Do nothing. */ }
                is ProviderResult.Affirm ->
                    throw IllegalStateException("Not going to handle affirm checkout result here.")
                is ProviderResult.Razorpay ->
                    throw IllegalStateException("Not going to handle razorpay checkout result here.")
                is ProviderResult.Adyen.ThreeDsResult.Success -> {
                    throw IllegalStateException("Not Handling ThreeDsResult here $providerResult")
                }
                is ProviderResult.Adyen.ThreeDsResult.Failed -> {
                    throw IllegalStateException("Not Handling ThreeDsResult here $providerResult")
                }
            }
            else -> throw IllegalStateException("We don't handle ${event::class.java} here.")
        }
    }

    init {
        // first() throws if providerTypes is empty. This entry becomes the preferred provider.
        val provider = pageInfo.googlePaySummary.providerTypes.first()
        // Only BrainTree and Adyen are accepted as the first provider. Both get the same country,
        // currency and shipping settings from page info.
        val gpayInputMethod = when(provider) {
            ProviderType.BrainTree ->
                PaymentInputMethod.Braintree.GooglePay(
                    allowedCountryCodes = pageInfo.domain.countryCodes,
                    currencyCode = pageInfo.currency.currencyCode,
                    requireShippingAddress = pageInfo.requireShippingAddress)
            ProviderType.Adyen ->
                PaymentInputMethod.Adyen.GooglePay(
                    allowedCountryCodes = pageInfo.domain.countryCodes,
                    currencyCode = pageInfo.currency.currencyCode,
                    requireShippingAddress = pageInfo.requireShippingAddress)
            else -> throw IllegalStateException("We cannot handle google pay here for $provider!!")
        }
        // The full list is passed as a set, so duplicates collapse while the first entry stays
        // preferred. For example, [Adyen, BrainTree, Adyen] becomes {Adyen, BrainTree} with Adyen
        // preferred.
        paymentManager.initPayment(
            initializeProviders = pageInfo.googlePaySummary.providerTypes.toSet(),
            providerType = provider,
            method = gpayInputMethod,
            processingDomain = pageInfo.domain.name)
        // Records the view of the Google Pay action sheet, tagged with the show id and the screen
        // the user came from.
        offerUiEvent(TrackingData("view", Event.getScreenObject("action_sheet", "google_pay"),
            eventPropertiesOf("show_id" to pageInfo.showId),
            Event.getScreenObject("screen", pageInfo.fromScreenName)))
    }


    /**
     * Closing is delegated to CommerceManager, and this view model keeps no closed state of its
     * own.
     */
    fun exit() {
        commerceManager.input(AuctionPaymentInput.Close)
    }

    /**
     * The dialog is cleared first so that an observer of errorDialog does not show it again while
     * the flow closes.
     */
    fun clearErrorAndExit() {
        _errorDialog.update { null }
        exit()
    }

    /**
     * Bundles the nonce, the optional device data and the echo from page info into the result sent
     * to CommerceManager. The device data is always null on the Adyen path.
     */
    private fun handleSuccessfulNonce(nonce: GooglePayNonceModel, deviceData: String?) {
        val result = AuctionPaymentResult(
            nonce = nonce, deviceData = deviceData, auctionPaymentEcho = pageInfo.auctionPaymentEcho)
        commerceManager.input(AuctionPaymentInput.GPayTransactionSuccessful(result))
    }

    /**
     * Passing fragment.arguments as the default arguments is what puts "page_info" into the
     * SavedStateHandle.
     */
    class Factory(private val fragment: AuctionPaymentFragment) : AbstractSavedStateViewModelFactory(
        fragment, fragment.arguments) {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>,
                                            handle: SavedStateHandle): T {
            // The cast is unchecked, because this always returns an AuctionPaymentViewModel
            // whatever modelClass is requested.
            return AuctionPaymentViewModel(fragment.fragmentComponent.commerceManager, handle) as T
        }
    }
}
