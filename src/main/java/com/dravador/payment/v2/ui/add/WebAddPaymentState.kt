/*
 * A state machine for adding a payment method: each state is a Parcelable value, and `state +
 * input` returns the next state. The card path runs AddCard, AwaitingAddCardResult, then
 * PaymentSaved or Exit. The nonce path runs GetNonce, RetrievingNonce, SavePayment, SavingPayment,
 * then PaymentSaved. A 3DS challenge during saving detours through Start3dsFlow and
 * Awaiting3dsResult back to SavePayment. Failures land in AddFailed, which leaves through Exit.
 */
package com.dravador.payment.v2.ui.add

import android.os.Parcelable
import com.dravador.core.ErrorModel
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.method.ThreeDSData
import com.dravador.payment.v2.model.CardNonceModel
import com.dravador.payment.v2.model.PaymentNonceModel
import kotlinx.parcelize.Parcelize

sealed interface WebAddPaymentState : Parcelable {

    /**
     * Returns the next state for an input; inputs a state does not expect go to ignoreAndLogInput.
     */
    operator fun plus(input: WebAddPaymentInput): WebAddPaymentState

    @Parcelize
    object Exit : WebAddPaymentState {
        /**
         * Exit is terminal, so every input goes to ignoreAndLogInput.
         */
        override operator fun plus(input: WebAddPaymentInput): WebAddPaymentState =
            ignoreAndLogInput(input)
    }

    @Parcelize
    data class AddCard(
        val methodType: MethodType,
        val providerType: ProviderType,
        val processingDomain: String
    ) : WebAddPaymentState {
        /**
         * Only the signal that the add-card screen has opened moves this state forward.
         */
        override operator fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.SystemInput.AddCardOpened -> AwaitingAddCardResult
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    object AwaitingAddCardResult : WebAddPaymentState {
        /**
         * A saved card ends in PaymentSaved with its paymentInfoId; a user cancel leaves through
         * Exit.
         */
        override operator fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.PaymentSaved -> PaymentSaved(input.method.paymentInfoId)
            WebAddPaymentInput.UserInput.AddCardCancelled -> Exit
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class GetNonce(
        val providerType: ProviderType,
        val inputMethod: PaymentInputMethod,
        val processingDomain: String
    ) : WebAddPaymentState {
        /**
         * The first Loading input marks nonce retrieval as started.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.SystemInput.Loading -> RetrievingNonce
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    object RetrievingNonce : WebAddPaymentState {
        /**
         * Repeated Loading and ProviderInitialized inputs keep this same object. A nonce success
         * becomes SavePayment with billingAddressId null, since no 3DS step has supplied one yet.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            WebAddPaymentInput.SystemInput.Loading -> this
            is WebAddPaymentInput.SystemInput.Failed -> AddFailed(input.error)
            WebAddPaymentInput.SystemInput.NonceCancelled -> Exit
            is WebAddPaymentInput.SystemInput.NonceSuccess -> SavePayment(
                nonce = input.nonce,
                data = input.data,
                paymentAdditionalInfo = input.paymentAdditionalInfo,
                billingAddressId = null
            )
            WebAddPaymentInput.SystemInput.ProviderInitialized -> this
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class SavingPayment(val nonce: PaymentNonceModel, val data: String?) : WebAddPaymentState {
        /**
         * A ThreeDsError while saving switches to the 3DS flow and keeps this nonce and data.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.SystemInput.Failed -> AddFailed(input.error)
            WebAddPaymentInput.SystemInput.Loading -> this
            is WebAddPaymentInput.PaymentSaved -> PaymentSaved(input.method.paymentInfoId)
            is WebAddPaymentInput.SystemInput.ThreeDsError -> {
                // This throws IllegalStateException unless the nonce is a CardNonceModel. The
                // smart cast lets Start3dsFlow take it as a card nonce.
                check(nonce is CardNonceModel)
                Start3dsFlow(
                    nonce = nonce,
                    data = data,
                    threeDSData = input.data
                )
            }
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class Start3dsFlow(
        val nonce: CardNonceModel,
        val data: String?,
        val threeDSData: ThreeDSData
    ) : WebAddPaymentState {
        /**
         * Unlike the other states, this one throws rather than ignoring an unexpected input.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState {
            check(input is WebAddPaymentInput.SystemInput.ThreeDsStarted)
            // The billing address id is taken from the challenge data so that it reaches the later
            // SavePayment.
            return Awaiting3dsResult(nonce, data, threeDSData.billingAddressId)
        }
    }

    @Parcelize
    data class Awaiting3dsResult(
        val nonce: CardNonceModel,
        val data: String?,
        val billingAddressId: String?
    ) : WebAddPaymentState {
        /**
         * On success, the nonce is copied with the 3DS response, and SavePayment is entered again,
         * so saving is retried with the verified nonce.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.SystemInput.ThreeDsSucceeded -> SavePayment(
                nonce = nonce.copy(response = input.response),
                data = data,
                paymentAdditionalInfo = input.paymentAdditionalInfo,
                billingAddressId = billingAddressId
            )
            is WebAddPaymentInput.SystemInput.ThreeDsFailed -> AddFailed(input.error)
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class SavePayment(
        val nonce: PaymentNonceModel,
        val data: String?,
        val paymentAdditionalInfo: String?,
        val billingAddressId: String?
    ) : WebAddPaymentState {
        /**
         * Loading starts the save. SavingPayment keeps only the nonce and data, and drops
         * paymentAdditionalInfo and billingAddressId.
         */
        override fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.SystemInput.Loading -> SavingPayment(
                nonce = nonce,
                data = data
            )
            else -> ignoreAndLogInput(input)
        }
    }

    @Parcelize
    data class PaymentSaved(val paymentInfoId: String) : WebAddPaymentState {
        /**
         * PaymentSaved is terminal and ignores all further input.
         */
        override operator fun plus(input: WebAddPaymentInput): WebAddPaymentState =
            ignoreAndLogInput(input)
    }

    @Parcelize
    data class AddFailed(val error: ErrorModel) : WebAddPaymentState {
        /**
         * The only way out of a failure is a dialog click, which goes to Exit.
         */
        override operator fun plus(input: WebAddPaymentInput): WebAddPaymentState = when (input) {
            is WebAddPaymentInput.UserInput.DialogClick -> Exit
            else -> ignoreAndLogInput(input)
        }
    }
}
