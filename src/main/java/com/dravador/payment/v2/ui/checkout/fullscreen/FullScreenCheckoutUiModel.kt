/*
 * Holds in one immutable value everything the full-screen checkout screen renders: toolbar title,
 * order rows, price table, shipping and payment sections, offer warning and submit label.
 */
package com.dravador.payment.v2.ui.checkout.fullscreen

import androidx.annotation.StringRes
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.payment.v2.ui.checkout.AffirmSummary
import com.dravador.payment.v2.ui.checkout.CheckoutPayment
import com.dravador.payment.v2.ui.checkout.PriceTableUiItem
import com.dravador.payment.v2.ui.tax.ProcessingTaxInfo
import com.dravador.ui.fragments.base.DialogType

/**
 * The last five fields default to null or false, so callers set Affirm, loading text, error
 * banner, tax info or a dialog only when one applies.
 */
data class FullScreenCheckoutUiModel(
    @StringRes val toolbarTitle: Int,
    val orderUiData: List<OrderUiData>,
    val priceTableUiItems: List<PriceTableUiItem>,
    val shippingSummary: CheckoutShipping,
    val paymentSummary: CheckoutPayment?,
    val offerWarning: Format?,
    val submitButton: StringResOnly,
    val affirmSummary: AffirmSummary? = null,
    val loadingText: Format? = null,
    val showErrorBanner: Boolean = false,
    val processingTaxInfo: ProcessingTaxInfo? = null,
    val dialogType: DialogType? = null
)
