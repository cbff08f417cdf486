/*
 * Models a UPI payment option whose entered UPI ID starts empty; selection changes return new
 * copies.
 */
package com.dravador.payment.select.models

/**
 * UI model for a UPI payment.
 */
data class UpiUiModel(
    override val paymentProvider: String,
    override val isSelected: Boolean = false,

    val upiId: String = ""
) : SelectableUiModel(), EditableUiModel {

    override fun createCopy(isSelected: Boolean): PaymentMethodBaseUiModel {
        return this.copy(
            isSelected = isSelected
        )
    }

    override fun reset(): PaymentMethodBaseUiModel {
        // Reset clears both the selection and the typed UPI ID back to their defaults.
        return this.copy(
            isSelected = false,
            upiId = ""
        )
    }
}
