/*
 * What a saved net banking payment method shows of itself: the bank's image, id and name.
 */
package com.dravador.models.payment.method

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetBankingMeta(val imageUrl: String, val bankId: String, val bankName: String) : PaymentMethod.Meta
