/*
 * Holds an optional title resource and a formatted message for errors.
 */
package com.dravador.payment.v2.ui.checkout.submission

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly

data class PaymentErrorUi(
    val title: StringResOnly?,
    val message: Format
)
