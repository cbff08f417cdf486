/*
 * The Affirm section of a checkout screen: the monthly-payment promo line and whether Affirm is
 * the payment method chosen for this order.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.core.string.Format

data class AffirmSummary(
    val promoText: Format?,
    val isSelected: Boolean
)
