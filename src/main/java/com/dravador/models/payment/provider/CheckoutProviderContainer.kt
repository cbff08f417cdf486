/*
 * The server's answer to creating provider data for an order or offer: the CheckoutProviderData
 * under "data".
 */
package com.dravador.models.payment.provider

data class CheckoutProviderContainer(val data: CheckoutProviderData)
