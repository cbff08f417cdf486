/*
 * Lists the states a payment management screen can be given: loading with a message, all or one
 * set of payment data, affirm text, two completion signals, or an error. Because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package com.dravador.payment.management.fragment

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.Format
import com.dravador.payment.management.model.PaymentMethodContainer
import com.dravador.payment.management.model.PaymentMethodsContainer

internal sealed class UiModel {
    data class Loading(val message: Format): UiModel()
    data class AllPaymentData(val paymentData: PaymentMethodsContainer?): UiModel()
    data class PaymentData(val paymentData: PaymentMethodContainer?): UiModel()
    data class AffirmData(val affirmText: CharSequence): UiModel()
    object PaymentProviderFetchDone: UiModel()
    object StopLoading: UiModel()
    data class Error(val uiErrorData: UiErrorData): UiModel()
}
