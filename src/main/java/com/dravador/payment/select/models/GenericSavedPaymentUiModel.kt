/*
 * Represents a saved payment entry that carries its record id, display label, image URL, method
 * name and raw paymentData string, and can be selected.
 */
package com.dravador.payment.select.models

import com.dravador.core.string.Format

data class GenericSavedPaymentUiModel(
    override val paymentProvider: String,
    override val isSelected: Boolean = false,
    override val paymentInfoId: String,
    override val savedPaymentLabel: Format,
    override val imageUrl: String,
    override val paymentMethod: String,
    val paymentData: String
) : SavedPaymentUiModel() {
    override fun createCopy(isSelected: Boolean): PaymentMethodBaseUiModel {
        return copy(isSelected = isSelected)
    }

    /**
     * Reset only clears the selection and leaves every saved-record field unchanged.
     */
    override fun reset(): PaymentMethodBaseUiModel {
        return copy(isSelected = false);
    }
}
