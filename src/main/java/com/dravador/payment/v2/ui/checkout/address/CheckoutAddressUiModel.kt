/*
 * Screen state holding an optional loading message and an optional dialog type, both null by
 * default.
 */
package com.dravador.payment.v2.ui.checkout.address

import com.dravador.core.string.StringResOnly
import com.dravador.ui.fragments.base.DialogType

data class CheckoutAddressUiModel(
    val loading: StringResOnly? = null,
    val dialogType: DialogType? = null
)
