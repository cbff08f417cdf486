/*
 * The payment method kinds the user may add, with their providers; null when the server sends none.
 */
package com.dravador.models.payment.method

import com.dravador.models.payment.method.summary.PaymentMethodSummary

data class PaymentMethodsMeta(val supportedPaymentMethods: List<PaymentMethodSummary>?)
