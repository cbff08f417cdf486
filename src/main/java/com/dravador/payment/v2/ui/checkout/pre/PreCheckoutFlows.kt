/*
 * The two flow steps of the pre-checkout view model. paymentEventsMap turns the payment manager's
 * events into pre-checkout system inputs: provider set-up, nonces from the Google Pay, PayPal,
 * Venmo and Affirm sheets, and the saving of the new method; events this screen never asks for
 * (delete, update, 3DS, Razorpay) throw, as on the Razorpay screen. uiModelTransform runs the
 * pre-checkout state machine for one PreCheckoutReady state: it starts from the saved or fresh
 * child state, folds the view model's inputs into it, acts on each new state through
 * handlePreCheckoutState and emits the UI model of each.
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.core.toErrorModel
import com.dravador.payment.v2.PaymentEvent
import com.dravador.payment.v2.PurchaseState
import com.dravador.payment.v2.provider.results.ProviderResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan

internal fun Flow<PaymentEvent>.paymentEventsMap(): Flow<PreCheckoutInput.SystemInput> =
    mapNotNull { event ->
        when (event) {
            is PaymentEvent.Init.Loading -> PreCheckoutInput.SystemInput.Loading
            PaymentEvent.Init.Success -> PreCheckoutInput.SystemInput.ProviderInitialized
            is PaymentEvent.Init.Failed -> PreCheckoutInput.SystemInput.Failed(event.error)

            is PaymentEvent.Save.Loading -> PreCheckoutInput.SystemInput.Loading
            is PaymentEvent.Save.Successful -> PreCheckoutInput.SystemInput.PaymentSaved(event.container.data)
            is PaymentEvent.Save.Failed -> PreCheckoutInput.SystemInput.Failed(event.error)

            is PaymentEvent.Result -> when (val result = event.value) {
                ProviderResult.Loading -> PreCheckoutInput.SystemInput.Loading
                is ProviderResult.BrainTree.Nonce.Success ->
                    PreCheckoutInput.SystemInput.PaymentNonceData(result.nonce, result.data)
                is ProviderResult.BrainTree.Nonce.Failed -> PreCheckoutInput.SystemInput.Failed(result.error)
                is ProviderResult.BrainTree.Nonce.Cancelled -> PreCheckoutInput.SystemInput.PaymentCancelled
                // Device data travels with the nonce; a separate result carries nothing to act on.
                is ProviderResult.BrainTree.DeviceData -> null
                is ProviderResult.Adyen.Nonce.Success ->
                    PreCheckoutInput.SystemInput.PaymentNonceData(result.nonce, result.paymentAdditionalInfo)
                is ProviderResult.Adyen.Nonce.Failed -> PreCheckoutInput.SystemInput.Failed(result.error)
                ProviderResult.Adyen.Nonce.Cancelled -> PreCheckoutInput.SystemInput.PaymentCancelled
                is ProviderResult.Adyen.ThreeDsResult -> error("Pre-checkout does not run 3DS!!")
                is ProviderResult.Affirm.Checkout.Success ->
                    PreCheckoutInput.SystemInput.PaymentNonceData(result.nonce, null)
                is ProviderResult.Affirm.Checkout.Failed -> PreCheckoutInput.SystemInput.Failed(result.error)
                ProviderResult.Affirm.Checkout.Cancelled -> PreCheckoutInput.SystemInput.PaymentCancelled
                is ProviderResult.Razorpay -> error("Pre-checkout cannot handle Razorpay!!")
                ProviderResult.UnsupportedProvider ->
                    PreCheckoutInput.SystemInput.Failed(ProviderResult.UnsupportedProvider.exception.toErrorModel())
            }

            is PaymentEvent.Delete -> error("We cannot delete here!!")
            is PaymentEvent.Update -> error("We cannot update here!!")
            is PaymentEvent.ThreeDs -> error("${event::class.java.name} - This should not occur here !!")
        }
    }

internal fun PreCheckoutViewModel.uiModelTransform(
    dispatcher: CoroutineDispatcher
): suspend FlowCollector<PreCheckoutUiModel>.(PurchaseState.PreCheckoutReady) -> Unit = { parentState ->
    val viewModel = this@uiModelTransform
    val states = viewModel.inputs.receiveAsFlow()
        .scan(with(viewModel) { parentState.toChildState() }) { state, input -> state + input }
        .distinctUntilChanged()
        .onEach { state -> handlePreCheckoutState(viewModel, parentState, state) }
        .flowOn(dispatcher)
    emitAll(PreCheckoutUiModelFlow(states, viewModel))
}
