/*
 * States of the Pinterest board settings screen: loading, loaded settings, or an error carrying
 * display data.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import com.dravador.core.error.UiErrorData
import com.dravador.data.meta.PinterestSettings

sealed class BoardSettingsUiModel {
    data class Success(val pins: PinterestSettings) : BoardSettingsUiModel()
    object Loading: BoardSettingsUiModel()
    data class Error(val errorData: UiErrorData) : BoardSettingsUiModel()
}
