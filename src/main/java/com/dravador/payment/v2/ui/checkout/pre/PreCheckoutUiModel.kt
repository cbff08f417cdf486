/*
 * What the pre-checkout screen shows: which payment options it offers (Affirm and the express
 * ones: Google Pay, PayPal, Venmo, and whether any express one applies), the loading text while
 * an address, a payment method or a nonce is being handled, and at most one error dialog. The
 * empty model, shown before the first state, offers nothing and shows neither.
 */
package com.dravador.payment.v2.ui.checkout.pre

import com.dravador.core.string.StringResOnly
import com.dravador.ui.fragments.base.DialogType

data class PreCheckoutUiModel(
    val affirmSupported: Boolean = false,
    val googlePaySupported: Boolean = false,
    val payPalSupported: Boolean = false,
    val venmoSupported: Boolean = false,
    val anyExpressPaymentSupported: Boolean = false,
    val loadingText: StringResOnly? = null,
    val errorDialog: DialogType? = null
)
