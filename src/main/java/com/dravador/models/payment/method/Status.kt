/*
 * Whether a saved payment method can still be used.
 */
package com.dravador.models.payment.method

enum class Status {
    Active,
    Expired
}
