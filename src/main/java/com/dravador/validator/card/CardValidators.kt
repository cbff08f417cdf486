/*
 * Checks the fields of a card form (checkout's new and saved cards, the card form screen). Each
 * getErrorLabelFor... gives the country's label of a field that fails, for the "Invalid: %s"
 * message, and null for a field that passes; validateCardName is true when the name fails. The
 * number, expiration and CVV come as digits only (number without spaces, expiration as MMYY).
 */
package com.dravador.validator.card

import com.dravador.models.i18n.Country
import com.dravador.models.payment.method.CardType
import com.dravador.utils.TextValidator
import java.time.YearMonth

/**
 * A country whose card form shows no name label asks for no name, so only a shown name is
 * checked; it fails when blank.
 */
fun validateCardName(cardName: String?, country: Country): Boolean =
    country.paymentCcLabels?.ccName != null && cardName.isNullOrBlank()

/**
 * 12 to 19 digits that pass the Luhn checksum.
 */
fun getErrorLabelForNumber(number: String?, country: Country): String? =
    if (isValid(TextValidator.MODE.MODE_CREDITCARD, number)) null
    else country.paymentCcLabels?.ccNumber ?: DEFAULT_NUMBER_LABEL

/**
 * Four digits MMYY, a month 1 to 12, not before the current month.
 */
fun getErrorLabelForExpiration(expiration: String?, country: Country): String? {
    val valid = expiration != null && expiration.length == 4 && expiration.all(Char::isDigit) &&
        expiration.take(2).toInt() in 1..12 &&
        !YearMonth.of(2000 + expiration.takeLast(2).toInt(), expiration.take(2).toInt())
            .isBefore(YearMonth.now())
    return if (valid) null else country.paymentCcLabels?.expiration ?: DEFAULT_EXPIRATION_LABEL
}

/**
 * Four digits for American Express, three for every other network.
 */
fun getErrorLabelForCvv(cvv: String?, cardType: CardType, country: Country): String? {
    val mode = if (cardType == CardType.AmericanExpress) TextValidator.MODE.MODE_CREDIT_CARD_AMEX_CVV
    else TextValidator.MODE.MODE_CREDIT_CARD_CVV
    return if (isValid(mode, cvv)) null else country.paymentCcLabels?.cvv ?: DEFAULT_CVV_LABEL
}

private fun isValid(mode: TextValidator.MODE, text: String?): Boolean =
    TextValidator().apply { validatorMode = mode }.isValid(text)

private const val DEFAULT_NUMBER_LABEL = "card number"
private const val DEFAULT_EXPIRATION_LABEL = "expiration"
private const val DEFAULT_CVV_LABEL = "cvv"
