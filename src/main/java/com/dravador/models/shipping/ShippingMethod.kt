/*
 * One shipping option of a checkout: carrier, delivery and charge, and whether it is the one chosen.
 */
package com.dravador.models.shipping

data class ShippingMethod(
    val shippingCarrierInfo: ShippingCarrierInfo,
    val deliveryInfo: DeliveryInfo,
    val chargeDetails: ChargeDetails,
    val isActive: Boolean?
)
