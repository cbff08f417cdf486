/*
 * Turns an expiration string into a YearMonth, giving null only when the input itself is null. The
 * month comes from the first two-character chunk and the year from the last one.
 */
package com.dravador.payment.v2.ui.card

import com.dravador.time.TimeFormatter
import java.time.Month
import java.time.Year
import java.time.YearMonth

/**
 * Converts the card expiration string into a `YearMonth`. The string is in format "MMYY". The
 * first two digits are taken as the month and the last chunk of up to two digits as the year,
 * which is padded with "0" if it only has one digit.
 *
 * @see com.dravador.payment.v2.ui.card.CardExpirationFormatter
 */
class CardExpirationConverter {
    fun convert(expiration: String?): YearMonth? {
        expiration ?: return null

        // For "0527" the chunks are "05" and "27". For "057" the year chunk "7" is padded to "07".
        // Non-digit text makes toInt throw, and a month outside 1..12 makes Month.of throw.
        val (month, year) = expiration.chunked(2).run {
            first() to last()
        }
        val expirationMonth = Month.of(month.toInt())
        val expirationYear = Year.parse(year.padStart(2, '0'), TimeFormatter.TWO_YEAR_FORMATTER)

        return YearMonth.of(expirationYear.value, expirationMonth)
    }
}
