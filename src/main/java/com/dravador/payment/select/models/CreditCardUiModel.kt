/*
 * Holds one card payment option's typed number, name, expiry and CVV, together with per-field
 * enabled flags and optional labels, and can be both selected and edited.
 */
package com.dravador.payment.select.models

data class CreditCardUiModel(
    override val paymentProvider: String,
    override val isSelected: Boolean = false,
    val cardNumber: String = "",
    val cardName: String = "",
    val cardExpiry: String = "",
    val cardCvv: String = "",
    val cardNameEnabled: Boolean,
    val cardNumberEnabled: Boolean,
    val expiryEnabled: Boolean,
    val cvvEnabled: Boolean,
    val cardNameLabel: String?,
    val cardNumberLabel: String?,
    val expiryLabel: String?,
    val cvvLabel: String?
) : SelectableUiModel(), EditableUiModel {
    override fun createCopy(isSelected: Boolean): PaymentMethodBaseUiModel =
        copy(isSelected = isSelected)

    /**
     * Clears the selection and all four typed card fields, but keeps the provider, enabled flags
     * and labels.
     */
    override fun reset(): PaymentMethodBaseUiModel = copy(
        isSelected = false,
        cardNumber = "",
        cardName = "",
        cardExpiry = "",
        cardCvv = ""
    )
}
