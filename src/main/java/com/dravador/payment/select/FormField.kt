/*
 * Names each input field that a text-change callback can report on.
 */
package com.dravador.payment.select

enum class FormField{
    SAVED_CARD_CVV,
    CARD_NAME,
    CARD_NUMBER,
    CARD_EXPIRY,
    CARD_CVV,
    UPI_ID,
}
