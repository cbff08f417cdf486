/*
 * What a saved Venmo payment method shows of itself: the image and the Venmo user name.
 */
package com.dravador.models.payment.method

import kotlinx.parcelize.Parcelize

@Parcelize
data class VenmoMeta(val imageUrl: String?, val username: String) : PaymentMethod.Meta
