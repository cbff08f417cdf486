/*
 * Event that carries a shipping or payment result from the view model to the host.
 */
package com.dravador.livestream.auctions.shippingpaymentinfo

import com.dravador.core.viewmodel.UiEvent

interface PaymentShippingUiEvent: UiEvent {
    data class PassBackResult(val paymentShippingResult: ShippingPaymentResult): PaymentShippingUiEvent
}
