/*
 * Turns each pre-checkout state into a PreCheckoutUiModel and passes it on to the downstream
 * collector. For each state it picks a loading text and builds at most one error dialog. It also
 * works out which express and Affirm payment options apply, using the container and the app status
 * provider. Tracking events for address validation errors are sent as UI events before the model
 * is emitted.
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.address.form.toUi
import com.dravador.core.toDialogType
import com.dravador.core.error.AlertType
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.payment.v2.ui.address.AddressState
import com.dravador.resources.R
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData
import com.dravador.utils.tracking.eventPropertiesOf

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PreCheckoutUiModelCollector<T>(
    private val collector: FlowCollector<PreCheckoutUiModel>,
    private val viewModel: PreCheckoutViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This unchecked cast means a null value, or any value that is not a PreCheckoutState,
        // throws here.
        val state = value as PreCheckoutState
        // Only address checking or posting, saving a payment method and retrieving a nonce get
        // loading text; every other state yields null.
        val loadingText = when (state) {
            is PreCheckoutState.HandleAddress -> {
                Timber.i("Pre State Child: ${state.childState!!::class.qualifiedName}")
                when (state.childState){
                    is AddressState.CheckingAddress -> StringResOnly(R.string.validating_address)
                    is AddressState.PostingAddress -> {
                        StringResOnly(com.raltetia.roktsdk.R.string.loading)
                    }
                    else -> null
                }
            }
            is PreCheckoutState.SavingPaymentMethod -> {
                StringResOnly(com.raltetia.roktsdk.R.string.loading)
            }
            is PreCheckoutState.RetrievingNonce -> {
                StringResOnly(com.raltetia.roktsdk.R.string.loading)
            }
            else -> null
        }
        //If there is No Error, we output no errors.
        val errorDialog =
            if (state is PreCheckoutState.HandleAddress
                && state.childState is AddressState.ValidationFailed) {
                // toUi splits the error into display formats and error keys. One view tracking
                // event goes out per key, so two keys give two events, and the formats are joined
                // with newlines into one dialog.
                val (errorFormats, errorKeys) =
                    state.childState.error!!.toUi()

                errorKeys.map { errorKey ->
                    TrackingData(
                        "view",
                        Event.getScreenObject("alert", "error_address"),
                        eventPropertiesOf("error_key" to errorKey),
                    )
                }.forEach {
                    viewModel.offerUiEvent(
                        it
                    )
                }
                StandardDialog(
                    Strings(errorFormats, StringOnly("\n")),
                    StringResOnly(R.string.incomplete_data),
                )
            } else if (
                state is PreCheckoutState.HandleAddress
                && state.childState is AddressState.CheckAddressFailed
            ) {
                // Check, nonce and post failures all become non-cancellable dialogs with the
                // unable-to-checkout title; only validation failures use the incomplete-data
                // title.
                state.childState.error!!.toDialogType(
                    AlertType.NON_CANCELLABLE,
                    title = StringResOnly(R.string.error_unable_to_checkout),
                )
            } else if (state is PreCheckoutState.NonceFailed) {
                state.error.toDialogType(
                    AlertType.NON_CANCELLABLE,
                    title = StringResOnly(R.string.error_unable_to_checkout),
                )
            } else if (
                state is PreCheckoutState.HandleAddress
                && state.childState is AddressState.PostFailed) {
                state.childState.error!!.toDialogType(
                    AlertType.NON_CANCELLABLE,
                    title = StringResOnly(R.string.error_unable_to_checkout),
                )
            } else {
                null
            }

        // Google Pay needs both container support and device readiness, and Venmo needs the app
        // installed. PayPal and Affirm depend on the container alone.
        val googlePaySupported =
            with(viewModel) { state.container.hasGooglePay }
                        && viewModel.appStatusProvider.isGooglePayReady()

        val payPalSupported =
            with(viewModel) { state.container.hasPayPal }

        val venmoSupported =
            with(viewModel) { state.container.hasVenmo } && viewModel.appStatusProvider.isVenmoInstalled()

        // True when any of the three express options is available; Affirm is not counted.
        val anyExpressPaymentSupported = googlePaySupported || payPalSupported || venmoSupported

        val affirmSupported =
            with(viewModel) { state.container.hasAffirm }


        val uiModel: PreCheckoutUiModel = PreCheckoutUiModel(
            affirmSupported,
            googlePaySupported,
            payPalSupported,
            venmoSupported,
            anyExpressPaymentSupported,
            loadingText,
            errorDialog
        )
        // Exactly one model is emitted downstream for each upstream value.
        collector.emit(uiModel)
    }
}
