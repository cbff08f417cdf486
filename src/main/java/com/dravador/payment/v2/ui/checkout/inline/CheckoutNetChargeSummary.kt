/*
 * The net-charged line of the inline checkout: the amount the buyer pays after credits and, when
 * credits lower it, the amount saved.
 */
package com.dravador.payment.v2.ui.checkout.inline

import com.dravador.core.string.Format

data class CheckoutNetChargeSummary(
    val netCharged: Format,
    val saved: Format?
)
