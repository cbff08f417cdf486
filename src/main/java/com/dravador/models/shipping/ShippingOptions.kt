/*
 * The shipping options of an order or offer, with how the page presents them.
 */
package com.dravador.models.shipping

data class ShippingOptions(
    val data: List<ShippingMethod>,
    val presentation: ShippingPresentation?
)
