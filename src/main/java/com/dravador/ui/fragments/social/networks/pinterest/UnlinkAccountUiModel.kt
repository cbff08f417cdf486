/*
 * States posted by unlinkPinterest: Loading, then either Success or Error carrying displayable
 * error data.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import com.dravador.core.error.UiErrorData

sealed class UnlinkAccountUiModel {
    object Loading : UnlinkAccountUiModel()
    object Success : UnlinkAccountUiModel()
    data class Error(val errorData: UiErrorData) : UnlinkAccountUiModel()
}
