/*
 * Defines the events that drive the checkout submission flow, split into UserInput raised from
 * list rows and dialogs and SystemInput raised by loading, validation and payment steps. The
 * adapter's inputProducer accepts only UserInput, so list code cannot emit system events. Row
 * events carry the adapter position of the row they came from, and OnUpiClick and OnBankClick add
 * the index of the chosen option within that row. Events with nothing to carry are singleton
 * objects.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.ErrorModel
import com.dravador.models.payment.bank.Bank
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.card.CardError
import com.dravador.ui.fragments.base.DialogInteractionType

sealed interface SubmissionInput {
    sealed interface UserInput : SubmissionInput {
        class ItemClick(val position: Int) : UserInput

        /**
         * Text values are nullable, so handlers must accept a cleared or missing field.
         */
        class OnNumberChange(val position: Int, val number: String?) : UserInput

        class OnCvvChange(val position: Int, val cvv: String?) : UserInput

        class OnExpirationChange(val position: Int, val expiration: String?) : UserInput

        class OnNameChange(val position: Int, val name: String?) : UserInput

        class OnUpiChange(val position: Int, val upi: String?) : UserInput

        class OnUpiClick(val position: Int, val upiPosition: Int) : UserInput

        class OnBankClick(val position: Int, val bankPosition: Int) : UserInput

        object SelectBankCancelled : UserInput

        class OnDialogClick(val type: DialogInteractionType) : UserInput

        object OnPayNowClick : UserInput

        object OnMoreBankClick : UserInput

        class SelectedBank(val bank: Bank) : UserInput

        class PaymentFailed(val serverError: String?, val razorpayError: String?) : UserInput
    }

    sealed interface SystemInput : SubmissionInput {
        class Failed(val error: ErrorModel) : SystemInput

        object Loading : SystemInput

        class PaymentMethods(val paymentItems: List<PaymentItem>) : SystemInput

        object RazorpayOpened : SystemInput

        object MoreBankOpened : SystemInput

        object UpiValidationFailed : SystemInput

        object WebViewInstallOpened : SystemInput

        class WebViewStatus(val isInstalled: Boolean) : SystemInput

        class CardValidationFailed(val error: CardError) : SystemInput

        class ConversionSuccess(val selectedPayment: SelectedPayment) : SystemInput
    }
}
