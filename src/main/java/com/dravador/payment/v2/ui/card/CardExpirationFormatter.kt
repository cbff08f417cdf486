/*
 * Reformats raw expiration input while the user types. It keeps only digits, normalises the month,
 * and adds a slash and year only when the year's tens digit is not behind the current year's. The
 * output is built in one StringBuilder, month first, then the optional slash and year, and
 * currentYear drives every year comparison.
 */
package com.dravador.payment.v2.ui.card

import java.time.Year

/**
 * Formats the card expiration string into one of the following
 * formats: "M", "MM", "MM/Y" or "MM/YY". The formatter pads the month with "0"
 * and adds a "/" after it once a year is entered.
 *
 * @param currentYear: Optional year for unit tests.
 *
 * @see com.dravador.payment.v2.ui.card.CardExpirationConverter
 */
class CardExpirationFormatter(private val currentYear: Year = Year.now()) {
    @Suppress("ComplexMethod")
    fun format(expiration: String?): String? {
        expiration ?: return null

        val numbersOnly = expiration.filter(Char::isDigit)
        val number = StringBuilder()

        // Only the first four digits matter. "052" splits into "05" and "2", and any fifth digit
        // forms a third chunk that is ignored.
        val (month, year) = numbersOnly.chunked(2).run {
            getOrNull(0).orEmpty() to getOrNull(1)
        }

        val monthValue = month.toIntOrNull()
        // Examples: "1" stays "1", "3" becomes "03", "13" keeps only "1", and "0" stays "0".
        when {
            // if the value is "1", it could become a two-digit value
            monthValue == 1 -> number.append(month)
            // if the value is 2-12, pad it with "0"
            monthValue in 2..12 -> number.append(monthValue.toString().padStart(2, '0'))
            // can't use the value, take the first character if exists
            else -> number.append(month.getOrNull(0) ?: "")
        }

        year?.let {
            // compare only the tens digit of the year
            val currentYearRelativeDigit = (currentYear.value % 100) / 10
            val yearRelativeDigit = it.getOrNull(0)?.digitToIntOrNull()
            val yearDoubleDigit = it.toIntOrNull()

            if (yearRelativeDigit != null && yearRelativeDigit >= currentYearRelativeDigit) {
                number.append("/")

                // With currentYear 2024, "2" gives "MM/2", "20" is cut back to "MM/2", and "25"
                // gives "MM/25".
                when {
                    yearDoubleDigit == null -> Unit
                    // if year is one digit, append it
                    yearDoubleDigit < 10 -> number.append(yearDoubleDigit)
                    // if a two-digit year is before the current year, keep only its first digit
                    yearDoubleDigit < currentYear.value % 100 -> number.append(yearRelativeDigit)
                    else -> number.append(yearDoubleDigit)
                }
            }
        }

        return number.toString()
    }
}
