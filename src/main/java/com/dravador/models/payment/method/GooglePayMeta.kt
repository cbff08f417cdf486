/*
 * What a saved Google Pay payment method shows of itself: the wallet's card image.
 */
package com.dravador.models.payment.method

import kotlinx.parcelize.Parcelize

@Parcelize
data class GooglePayMeta(val imageUrl: String?) : PaymentMethod.Meta
