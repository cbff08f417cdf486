package com.dravador.payment.select.models

/**
 * Model that adds support to a selectable payment card.
 */
sealed class SelectableUiModel : PaymentMethodBaseUiModel() {

    /**
     * To determine if this payment card is selected or not.
     */
    abstract val isSelected: Boolean

    /**
     * Creates a copy with the given selection state.
     */
    abstract fun createCopy(isSelected: Boolean): PaymentMethodBaseUiModel

    /**
     * Returns a copy with the selection and entered values cleared.
     */
    abstract fun reset(): PaymentMethodBaseUiModel
}
