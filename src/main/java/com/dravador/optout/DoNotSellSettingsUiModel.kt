/*
 * Models the do-not-sell settings screen as loading, success or error; success and error both
 * carry the setting's checked value.
 */
package com.dravador.optout

import com.dravador.core.error.UiErrorData

sealed class DoNotSellSettingsUiModel {

  object Loading : DoNotSellSettingsUiModel()

  data class SuccessUiModel(val checked: Boolean) :
      DoNotSellSettingsUiModel()

  data class ErrorUiModel(
      val uiErrorData: UiErrorData,
      val checked: Boolean,
  ) :
      DoNotSellSettingsUiModel()
}
