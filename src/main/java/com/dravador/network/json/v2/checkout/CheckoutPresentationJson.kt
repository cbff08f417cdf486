/*
 * What every checkout presentation JSON carries, an offer's or an order's: its checkout flow type,
 * shipping flow type and optional shipping savings banner.
 */
package com.dravador.network.json.v2.checkout

interface CheckoutPresentationJson {
    val flowType: Enum<*>
    val shippingFlowType: ShippingFlowTypeJson?
    val shippingSavingsBannerJson: ShippingSavingsBannerJson?
}
