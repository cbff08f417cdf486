/*
 * How the server wants an order's checkout shown (v1 order flow): whether the summary comes with
 * payment, the checkout flow type, and the shipping address it starts from.
 */
package com.dravador.models.payment

import com.dravador.models.address.DravadorAddress

data class OrderPresentation(
    val checkoutSummaryWithPayment: Boolean,
    @get:JvmName("getOrderCheckoutFlowType")
    val checkoutFlowType: OrderCheckoutFlowType,
    val shippingAddress: DravadorAddress
)
