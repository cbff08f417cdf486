/*
 * What the checkout pages (inline and full-screen) show of a checkout state: the prices as the
 * server computed them, in the origin domain's money; the shipping address or a prompt to add one;
 * the selected payment, which the shipping-summary flows pick on the next page instead; the submit
 * button's word; and the dialog or loading text the state calls for.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.OfferFlowType
import com.dravador.models.checkout.OrderFlowType
import com.dravador.payment.v2.ui.checkout.fullscreen.CheckoutShipping
import com.dravador.resources.R
import com.dravador.ui.fragments.base.AutoHideDialog
import com.dravador.ui.fragments.base.DialogType
import com.dravador.ui.fragments.base.StandardDialog
import com.dravador.utils.asDecimal

/** The shipping-summary-payment flows continue to the payment step rather than submit here. */
internal val CheckoutState.continuesToPayment: Boolean
    get() = when (container.presentation.flowType) {
        OfferFlowType.SHIPPING_SUMMARY_PAYMENT, OrderFlowType.SHIPPING_SUMMARY_PAYMENT -> true
        else -> false
    }

/** The offer or order price, shipping, tax when taxed, and (withTotal) the balance to pay. */
internal fun CheckoutState.priceTable(withTotal: Boolean): List<PriceTableUiItem> = buildList {
    val data = container.data
    val domain = data.originDomain
    val price = (data as? Offer)?.offerAmount ?: data.totalPrice
    val priceTitle = if (data is Offer) R.string.offer_price else R.string.price
    price?.let { add(PriceTableUiItem.InfoItem(StringResOnly(priceTitle), StringOnly(it.asDecimal(domain)))) }
    add(PriceTableUiItem.InfoItem(StringResOnly(R.string.shipping), StringOnly(data.totalShipping.asDecimal(domain))))
    if (data.isTaxable) add(PriceTableUiItem.InfoItem(StringResOnly(R.string.tax), StringOnly(data.totalTax.asDecimal(domain))))
    if (withTotal) {
        add(PriceTableUiItem.Divider)
        add(PriceTableUiItem.BoldInfoItem(StringResOnly(R.string.total), StringOnly(data.netBalance.asDecimal(domain))))
    }
}

internal fun CheckoutState.shippingSummary(): CheckoutShipping =
    shippingAddress?.let { CheckoutShipping.Summary(it, canEdit = true) } ?: CheckoutShipping.Add(R.string.add_shipping_address)

internal fun CheckoutState.paymentSummary(): CheckoutPayment? =
    if (continuesToPayment) null else selectedPayment?.toCheckoutSummary()

internal fun CheckoutState.submitButton(): StringResOnly =
    StringResOnly(if (continuesToPayment) R.string.continue_to_payment else R.string.submit_order)

/** A missing address or payment, a failed submit or a failed address change; a click on it goes back to the flow. */
internal fun CheckoutState.dialogType(): DialogType? = when (this) {
    is CheckoutState.InsufficientData ->
        AutoHideDialog(StringResOnly(if (shippingAddress == null) R.string.add_shipping_address else R.string.please_select_a_payment))
    is CheckoutState.SubmitFailed -> StandardDialog(StringResOnly(R.string.error_checkout_order))
    is CheckoutState.PostAddressFailed -> StandardDialog(StringResOnly(R.string.error_unable_to_checkout))
    else -> null
}

internal fun CheckoutState.loadingText(): Format? = if (this is CheckoutState.Loading) StringResOnly(R.string.loading) else null
