/*
 * Holds the two ways a RazorpayState answers input outside its normal flow: failing into
 * PaymentFailed, or staying put and logging.
 *
 * Models the Razorpay checkout flow as a state machine. Each state is an immutable data class, and
 * `plus` folds a RazorpayInput into the next state. The main path runs InitializeProvider,
 * InitializingProvider, SetupWebView, InitializePayment, InitializingPayment and
 * AwaitingRazorpayResult, then SubmitFromSuccess or SubmitFromFailure, then Submitting,
 * OpenSuccessPage and AwaitingSuccessResult. Every state passes container, selectedPayment and
 * action forward unchanged, except where Submitting takes new data on success. An input a state
 * does not expect goes to ignoreAndLogInput, and a failure goes to onError.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.ErrorModel
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.network.payload.razorpay.RazorpayPayload
import com.dravador.payment.v2.inputError
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.model.RazorpayNonceModel
import timber.log.Timber

/**
 * Only Fallback and Launch errors carry a server message; any other kind leaves errorMessage null.
 */
internal fun RazorpayState.onError(error: RazorpayErrorModel): RazorpayState.PaymentFailed =
    RazorpayState.PaymentFailed(
        container = container,
        selectedPayment = selectedPayment,
        action = action,
        serverError = when (val value = error.value) {
            is ErrorModel.Fallback -> value.serverMessage
            is ErrorModel.Launch -> value.serverMessage
            else -> null
        },
        razorpayError = error.razorpayError,
    )

/**
 * Returns this same state, so the input changes nothing.
 */
internal fun RazorpayState.ignoreAndLogInput(input: RazorpayInput): RazorpayState =
    also {
        // Logged with a custom priority rather than a standard android.util.Log level
        Timber.log(101, RazorpayInputException(inputError(input, this)))
    }

/**
 * Callers keep the current state and replace it with `state + input` for each event, so the state
 * value alone records how far the flow has gone.
 */
sealed interface RazorpayState {
    val container: CheckoutContainer<CheckoutData, CheckoutPresentation>
    val selectedPayment: SelectedPayment
    val action: String?

    operator fun plus(input: RazorpayInput): RazorpayState

    data class InitializeProvider(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * Only Loading advances the flow from here; any other input is handed to ignoreAndLogInput
         * together with this state.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Loading -> InitializingProvider(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class InitializingProvider(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * A Failed input is routed through onError with its error, and ProviderInitialized moves
         * on to web view setup.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Failed -> onError(input.error)
            is RazorpayInput.SystemInput.ProviderInitialized -> SetupWebView(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class SetupWebView(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * WebViewSet is the only input that moves past this step, so payment setup never starts
         * before the web view is ready.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.WebViewSet -> InitializePayment(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class InitializePayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * Loading is the same input that started provider setup. The current state decides its
         * meaning, and here it starts payment initialization.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Loading -> InitializingPayment(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class InitializingPayment(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?,
    ) : RazorpayState {
        /**
         * This `when` has no subject, so Loading and ProviderInitialized are matched by equality
         * and Failed and Submitting by type. A repeated Loading or ProviderInitialized returns
         * this state unchanged, so duplicate signals neither advance the flow nor get logged.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when {
            input is RazorpayInput.SystemInput.Failed -> onError(input.error)
            input == RazorpayInput.SystemInput.Loading -> this
            input == RazorpayInput.SystemInput.ProviderInitialized -> this
            input is RazorpayInput.SystemInput.Submitting -> {

                AwaitingRazorpayResult(
                    container,
                    selectedPayment,
                    action
                )
            }

            else -> ignoreAndLogInput(input)
        }
    }

    data class AwaitingRazorpayResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * The result of the Razorpay step arrives here. A retrieved nonce leads to
         * SubmitFromSuccess, and a failure is split by the fields of its error.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Failed -> {
                val error = input.error
                // if we have a payload and no razorpay error, we need to submit from failure
                val payload = error.payload
                // Both conditions must hold. For example, a payload with a non-null razorpayError
                // still goes to onError, and a null payload goes to onError even when
                // razorpayError is null.
                if (error.razorpayError == null && payload != null) {
                    SubmitFromFailure(container, selectedPayment, action, payload)
                } else {
                    onError(error)
                }
            }

            is RazorpayInput.SystemInput.NonceRetrieved -> SubmitFromSuccess(
                container,
                selectedPayment,
                action,
                input.nonce
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class Submitting(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * This is the only transition that changes the container. It copies this container,
         * replaces its first property with the data from the input's container, and keeps the
         * other properties from this state.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Failed -> onError(input.error)
            is RazorpayInput.SystemInput.SubmitSuccessful -> OpenSuccessPage(
                container.copy(input.container.data),
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class OpenSuccessPage(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * SuccessPageOpened confirms that the page was shown, so the success page is opened only
         * once.
         */
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.SuccessPageOpened -> AwaitingSuccessResult(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    data class AwaitingSuccessResult(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?
    ) : RazorpayState {
        /**
         * This is a final state: every input goes to ignoreAndLogInput.
         */
        override fun plus(input: RazorpayInput): RazorpayState = ignoreAndLogInput(input)
    }

    /**
     * Holds the nonce from a successful Razorpay result until Loading moves the flow to
     * Submitting. The nonce is not carried into Submitting.
     */
    data class SubmitFromSuccess(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?,
        val nonce: RazorpayNonceModel
    ) : RazorpayState {
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Loading -> Submitting(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * Holds the payload taken from a failure that had no razorpayError. Loading moves on to
     * Submitting exactly as SubmitFromSuccess does, and the payload is not carried forward.
     */
    data class SubmitFromFailure(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?,
        val payload: RazorpayPayload
    ) : RazorpayState {
        override fun plus(input: RazorpayInput): RazorpayState = when (input) {
            is RazorpayInput.SystemInput.Loading -> Submitting(
                container,
                selectedPayment,
                action
            )

            else -> ignoreAndLogInput(input)
        }
    }

    /**
     * This is a final state that keeps the server and Razorpay error strings, either of which may
     * be null. Every input goes to ignoreAndLogInput.
     */
    data class PaymentFailed(
        override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
        override val selectedPayment: SelectedPayment,
        override val action: String?,
        val serverError: String?,
        val razorpayError: String?,
    ) : RazorpayState {
        override fun plus(input: RazorpayInput): RazorpayState = ignoreAndLogInput(input)
    }
}
