/*
 * Describes the shipping section of checkout, which either prompts to add an address or summarizes
 * one, optionally with a shipping provider.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

import androidx.annotation.StringRes
import com.dravador.models.address.Address
import com.dravador.resources.R

sealed interface CheckoutShipping {
    data class Add(@StringRes val text: Int) : CheckoutShipping

    data class Summary(
        val address: Address,
        val canEdit: Boolean,
        @StringRes val buttonLabel: Int = R.string.change
    ) : CheckoutShipping

    /**
     * Unlike Summary, shippingBannerHtml has no default, so callers must pass it, even as null.
     */
    data class SummaryWithProvider(
        val address: Address,
        val canEdit: Boolean,
        val providerLabel: String,
        val providerImageUrl: String,
        @StringRes val buttonLabel: Int = R.string.change,
        val shippingBannerHtml: String?
    ) : CheckoutShipping
}
