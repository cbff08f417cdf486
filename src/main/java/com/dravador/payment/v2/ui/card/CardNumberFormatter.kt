/*
 * Groups a card number's digits with spaces the way its network prints them: American Express as
 * 4-6-5, every other network in fours. Digits past the network's length are dropped.
 */
package com.dravador.payment.v2.ui.card

import com.dravador.models.payment.method.CardType

class CardNumberFormatter {
    /**
     * For example "378282246310005" with AmericanExpress gives "3782 822463 10005", and
     * "4111111111111111" with Visa gives "4111 1111 1111 1111". A null number gives null.
     */
    fun format(number: String?, cardType: CardType): String? {
        number ?: return null
        val groups = when (cardType) {
            CardType.AmericanExpress -> listOf(4, 6, 5)
            else -> listOf(4, 4, 4, 4, 3)
        }
        val digits = number.filter(Char::isDigit).take(groups.sum())
        val formatted = StringBuilder()
        var start = 0
        for (size in groups) {
            if (start >= digits.length) break
            if (start > 0) formatted.append(' ')
            formatted.append(digits, start, minOf(start + size, digits.length))
            start += size
        }
        return formatted.toString()
    }
}
