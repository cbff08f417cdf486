/*
 * Closed set of one-off events the card screen emits through the UiEvent channel, each carrying
 * only the data its handler needs.
 */
package com.dravador.payment.v2.ui.card

import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.resources.R
import com.dravador.utils.tracking.TrackingData

internal sealed interface CardUiEvent : UiEvent {
    data class Error(val errorFormat: Strings) : CardUiEvent

    object Close : CardUiEvent

    /**
     * Title and message are fixed string ids in the body, so only onPositiveClick counts in
     * equality.
     */
    data class DeleteConfirmation(val onPositiveClick: () -> Unit) : CardUiEvent {
        val title: Int = R.string.delete
        val message: Int = R.string.delete_payment_method
    }

    data class FetchAffirm(val input: AffirmPromoInput) : CardUiEvent

    data class Successful(val paymentMethod: PaymentMethod) : CardUiEvent

    data class TrackErrors(val trackingData: List<TrackingData>) : CardUiEvent
}
