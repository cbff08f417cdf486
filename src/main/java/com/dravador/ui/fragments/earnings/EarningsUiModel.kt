/*
 * Models the earnings screen as loading, a failure carrying error details plus a fallback amount,
 * or loaded earnings.
 */
package com.dravador.ui.fragments.earnings

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.Money
import com.dravador.models.earning.Earnings

sealed class EarningsUiModel {
    object Loading : EarningsUiModel()
    data class Error(val uiErrorData: UiErrorData, val default: Money) : EarningsUiModel()
    data class Success(val earnings: Earnings) : EarningsUiModel()
}
