package com.dravador.payment.select.models

import com.dravador.core.string.Format

/**
 * UI model for a saved payment method.
 */
sealed class SavedPaymentUiModel : SelectableUiModel() {
    /**
     * Every saved payment subtype must supply these shared display fields.
     */
    abstract val paymentInfoId: String
    abstract val savedPaymentLabel: Format
    abstract val imageUrl: String
    abstract val paymentMethod: String
}
