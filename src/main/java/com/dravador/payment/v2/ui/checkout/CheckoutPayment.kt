/*
 * Describes the payment section of a checkout or of the show's payment and shipping sheet: the
 * selected method's image (with a local icon shown until it loads or when it has none) and its
 * info line, the card's last four digits, the bank, the UPI address or the method's name.
 */
package com.dravador.payment.v2.ui.checkout

import androidx.annotation.DrawableRes
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.models.payment.method.CardType
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedDirectUpi
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.payment.v2.method.SelectedNetBanking
import com.dravador.payment.v2.method.SelectedNewCard
import com.dravador.payment.v2.method.SelectedPayPal
import com.dravador.payment.v2.method.SelectedPayment
import com.dravador.payment.v2.method.SelectedSavedCard
import com.dravador.payment.v2.method.SelectedUpi
import com.dravador.payment.v2.method.SelectedVenmo
import com.dravador.resources.R

sealed interface CheckoutPayment {

    data class Summary(
        val imageUrl: String?,
        @DrawableRes val defaultRes: Int,
        val infoLine1: Format?
    ) : CheckoutPayment
}

/**
 * The summary line of a selected payment. A card shows its last four digits (a new card the last
 * four of its number), Google Pay the card it carries when known.
 */
fun SelectedPayment.toCheckoutSummary(): CheckoutPayment.Summary = when (this) {
    is SelectedAffirm -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_payment_affirm, StringResOnly(R.string.affirm))
    is SelectedSavedCard -> CheckoutPayment.Summary(imageUrl, type.iconRes(), StringResArgs(R.string.four_dots_format, last4))
    is SelectedNewCard -> CheckoutPayment.Summary(imageUrl, type.iconRes(), StringResArgs(R.string.four_dots_format, number.takeLast(4)))
    is SelectedGooglePay -> CheckoutPayment.Summary(
        imageUrl,
        R.drawable.icon_gpay,
        cardMeta?.second?.let { StringResArgs(R.string.four_dots_format, it) } ?: StringResOnly(R.string.google_pay)
    )
    is SelectedNetBanking -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_net_banking, StringOnly(bankName))
    is SelectedUpi -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_upi, StringOnly(virtualPaymentAddress))
    is SelectedDirectUpi -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_upi, StringOnly(upiApp.label))
    is SelectedPayPal -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_payment_paypal, StringOnly(payerEmail))
    is SelectedVenmo -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_payment_venmo, StringResOnly(R.string.venmo))
    else -> CheckoutPayment.Summary(imageUrl, R.drawable.icon_payment_default, null)
}

@DrawableRes
private fun CardType.iconRes(): Int = when (this) {
    CardType.AmericanExpress -> R.drawable.icon_payment_amex
    CardType.Discover -> R.drawable.icon_payment_discover
    CardType.JCB -> R.drawable.icon_payment_jcb
    CardType.MasterCard -> R.drawable.icon_payment_mastercard
    CardType.Visa -> R.drawable.icon_payment_visa
    CardType.Unknown -> R.drawable.icon_payment_default
}
