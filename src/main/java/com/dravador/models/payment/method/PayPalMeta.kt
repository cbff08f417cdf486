/*
 * What a saved PayPal payment method shows of itself: the image and the payer's email.
 */
package com.dravador.models.payment.method

import kotlinx.parcelize.Parcelize

@Parcelize
data class PayPalMeta(val imageUrl: String?, val payerEmail: String) : PaymentMethod.Meta
