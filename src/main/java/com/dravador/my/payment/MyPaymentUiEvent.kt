/*
 * The one-shot events the payment methods screen's view model sends to its screen: open the card
 * form or the delete confirmation, hand back the chosen payment, close without a choice, or show
 * an Affirm promo for the cart amount.
 */
package com.dravador.my.payment

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.ui.card.CardFormMode

sealed interface MyPaymentUiEvent : UiEvent {

    sealed interface Launch : MyPaymentUiEvent {
        data class Card(val mode: CardFormMode) : Launch

        data class Delete(val paymentMethod: PaymentMethod) : Launch
    }

    data class Success(val payment: SelectedPayment) : MyPaymentUiEvent

    object Cancel : MyPaymentUiEvent

    data class AffirmPromo(val input: AffirmPromoInput) : MyPaymentUiEvent
}
