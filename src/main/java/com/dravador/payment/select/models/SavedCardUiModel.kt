/*
 * Models a saved card as a selectable, editable payment option holding its entered CVV and payment
 * token; selection changes return new copies instead of mutating it.
 */
package com.dravador.payment.select.models

import com.dravador.core.string.Format

/**
 * UI model for a saved card payment.
 */
data class SavedCardUiModel(
    override val paymentProvider: String,
    override val isSelected: Boolean = false,
    override val paymentInfoId: String,
    override val savedPaymentLabel: Format,
    override val imageUrl: String,
    override val paymentMethod: String,

    val cardCvv: String,
    val paymentToken: String,
) : SavedPaymentUiModel(), EditableUiModel {

    override fun createCopy(isSelected: Boolean): PaymentMethodBaseUiModel {
        return this.copy(
            isSelected = isSelected
        )
    }

    override fun reset(): PaymentMethodBaseUiModel {
        // Clears only the selection and the CVV; the token and saved details stay.
        return this.copy(
            isSelected = false,
            cardCvv = ""
        )
    }
}
