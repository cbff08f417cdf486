/*
 * Tells a card's network from the digits of its number as the user types it, by the issuer
 * prefixes each network uses, and gives the icon each network is shown with.
 */
package com.dravador.payment.v2.ui.card

import androidx.annotation.DrawableRes
import com.dravador.models.payment.method.CardType
import com.dravador.resources.R

/**
 * Only digits count, so "4111 1111" and "41111111" give the same type; a number with no known
 * prefix, or no number, is Unknown.
 */
class CardTypeConverter {
    fun getCardType(number: String?): CardType {
        val digits = number?.filter(Char::isDigit).orEmpty()
        val two = digits.take(2).toIntOrNull()
        val four = digits.take(4).toIntOrNull()
        val six = digits.take(6).toIntOrNull()
        return when {
            digits.startsWith("4") -> CardType.Visa
            two == 34 || two == 37 -> CardType.AmericanExpress
            two in 51..55 || four in 2221..2720 -> CardType.MasterCard
            digits.startsWith("6011") || digits.startsWith("65") ||
                digits.take(3).toIntOrNull() in 644..649 || six in 622126..622925 -> CardType.Discover
            four in 3528..3589 -> CardType.JCB
            else -> CardType.Unknown
        }
    }
}

@DrawableRes
fun CardType.getIconRes(): Int {
    return when (this) {
        CardType.AmericanExpress -> R.drawable.icon_payment_amex
        CardType.Discover -> R.drawable.icon_payment_discover
        CardType.JCB -> R.drawable.icon_payment_jcb
        CardType.MasterCard -> R.drawable.icon_payment_mastercard
        CardType.Visa -> R.drawable.icon_payment_visa
        CardType.Unknown -> R.drawable.icon_payment_default
    }
}
