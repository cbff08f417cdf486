/*
 * Pairs a core ErrorModel with an optional Razorpay error message and an optional RazorpayPayload,
 * neither of which is required.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.ErrorModel
import com.dravador.network.payload.razorpay.RazorpayPayload

data class RazorpayErrorModel(
    val value: ErrorModel,
    val razorpayError: String?,
    val payload: RazorpayPayload?
)
