package com.dravador.payment.v2.ui.checkout.inline

import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.payment.v2.ui.checkout.AffirmSummary
import com.dravador.payment.v2.ui.checkout.CheckoutPayment
import com.dravador.payment.v2.ui.checkout.PriceTableUiItem
import com.dravador.payment.v2.ui.checkout.fullscreen.CheckoutShipping
import com.dravador.payment.v2.ui.tax.ProcessingTaxInfo
import com.dravador.ui.fragments.base.DialogType

/**
 * A data class to hold the view states that the UI should show.
 * This object should not hold any view talk, such as Colors or Integer.
 *
 */
data class InlineCheckoutUiModel(
    val shippingSummary: CheckoutShipping,
    val paymentSummary: CheckoutPayment?,
    val chargeSummary: CheckoutNetChargeSummary,
    val submitButton: StringResOnly,
    val priceTableUiItems: List<PriceTableUiItem>,
    val affirmSummary: AffirmSummary? = null,
    val loadingText: Format? = null,
    val showErrorBanner: Boolean = false,
    val processingTaxInfo: ProcessingTaxInfo? = null,
    val dialogType: DialogType? = null,
    val showDetailedNetCharged: Boolean = false,
    val showPaymentAsError: Boolean = false,
)
