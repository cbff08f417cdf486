/*
 * Sealed set of UI states, so a when over them can be exhaustive; the payment data case allows a
 * null container.
 */
package com.dravador.ui.fragments.mapp

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.Format
import com.dravador.payment.management.model.PaymentMethodContainer

sealed class UiModel{
    data class Loading(val message: Format): UiModel()
    object StopLoading:UiModel()
    data class PaymentData(val paymentData:PaymentMethodContainer?):UiModel()
    data class Error(val uiErrorData: UiErrorData):UiModel()
}
