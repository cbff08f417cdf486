/*
 * Billing section state of the card form: the "same as shipping" check (null hides it), and
 * whether the billing address form and its label show.
 */
package com.dravador.payment.v2.ui.card.info

internal data class SameAsShippingUiInfo(
    val isChecked: Boolean?,
    val showBillingAddress: Boolean,
    val showBillingAddressLabel: Boolean,
)
