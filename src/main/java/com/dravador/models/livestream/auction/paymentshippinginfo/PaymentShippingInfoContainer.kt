/*
 * The shipping address and payment method the server has on file for buying in a show (data),
 * with how the sheet presents them: an optional promo banner, and whether the address and the
 * payment method may be edited there.
 */
package com.dravador.models.livestream.auction.paymentshippinginfo

import com.dravador.models.presentation.banner.PromoBanner

data class PaymentShippingInfoContainer(
    val data: PaymentShippingInfo,
    val presentation: Presentation
) {
    data class Presentation(
        val promoBanner: PromoBanner?,
        val shippingAddress: CanEditContainer,
        val paymentMethod: CanEditContainer
    )
}
