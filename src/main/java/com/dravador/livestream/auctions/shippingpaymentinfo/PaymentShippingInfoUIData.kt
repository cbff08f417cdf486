/*
 * Holds everything the payment and shipping sheet renders, built from the sheet's page info.
 */
package com.dravador.livestream.auctions.shippingpaymentinfo

import com.dravador.core.string.StringResArgs
import com.dravador.models.presentation.banner.PromoBanner
import com.dravador.payment.v2.ui.checkout.CheckoutPayment

/**
 * Nullable fields are null when the address, payment or banner they come from is absent.
 */
data class PaymentShippingInfoUIData(
    val isShippingInfoAvailable: Boolean,
    val shippingName: String?,
    val shippingAddress: StringResArgs?,
    val paymentSummary: CheckoutPayment.Summary?,
    val showAddressArrow: Boolean,
    val showPaymentArrow: Boolean,
    val promoBanner: PromoBanner?
)
