/*
 * The shipping address and payment method the server has on file for buying in a show (data),
 * the meta of the buyer's payment methods when sent, and how the sheet presents them: an optional
 * promo banner, and whether the address and the payment method may be edited there.
 */
package com.dravador.models.livestream.auction.paymentshippinginfo

import com.dravador.models.payment.method.PaymentMethodsMeta
import com.dravador.models.presentation.banner.PromoBanner

data class PaymentShippingInfoContainer(
    val data: PaymentShippingInfo,
    val meta: PaymentMethodsMeta?,
    val presentation: Presentation
) {
    data class Presentation(
        val promoBanner: PromoBanner?,
        val shippingAddress: CanEditContainer,
        val paymentMethod: CanEditContainer
    )
}
