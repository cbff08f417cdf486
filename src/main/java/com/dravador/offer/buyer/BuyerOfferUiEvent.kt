/*
 * Declares the sealed set of UiEvent types for the buyer offer flow, each carrying the data to
 * start an offer checkout, report success, show an alert, scroll or track a click.
 */
package com.dravador.offer.buyer

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.success.SuccessAction

sealed interface BuyerOfferUiEvent : UiEvent {
    data class Offer(
        val mode: CommerceMode.Offer,
    ) : BuyerOfferUiEvent

    /**
     * action is nullable, so a success result may carry no follow-up action.
     */
    data class OfferSuccessResult(
        val listingId: String,
        val action: SuccessAction?,
    ) : BuyerOfferUiEvent

    data class AlertDialog(val title: StringResOnly, val message: Format) : BuyerOfferUiEvent

    object ScrollToShowWarning : BuyerOfferUiEvent

    data class TrackClick(
        val name: String,
        val percent: Int?
    ) : BuyerOfferUiEvent
}
