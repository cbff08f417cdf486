/*
 * Holds one optional loading Format, left null unless a caller supplies one.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.string.Format

data class RazorpayUiModel(
    val loading: Format? = null,
)
