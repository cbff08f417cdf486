/*
 * What a saved UPI payment method shows of itself: the image and the virtual payment address.
 */
package com.dravador.models.payment.method

import kotlinx.parcelize.Parcelize

@Parcelize
data class UpiMeta(val imageUrl: String?, val virtualPaymentAddress: String) : PaymentMethod.Meta
