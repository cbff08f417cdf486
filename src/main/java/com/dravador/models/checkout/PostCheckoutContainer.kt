/*
 * The server's answer to a change posted to an order or offer (address, shipping option, creation):
 * the updated checkout data under "data".
 */
package com.dravador.models.checkout

data class PostCheckoutContainer<out T : CheckoutData>(val data: T)
