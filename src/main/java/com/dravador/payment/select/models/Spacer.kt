package com.dravador.payment.select.models

/**
 * Represents a single vertical spacer
 */
object Spacer : PaymentMethodBaseUiModel() {

    /**
     * Reading this always throws IllegalStateException, so check for Spacer before reading
     * paymentProvider.
     */
    override val paymentProvider: String
        get() = error("payment provider cannot be present for spacer")
}
