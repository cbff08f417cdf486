/*
 * One-off UI events for the Pinterest screen: finish, show or hide loading, or report an error.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import com.dravador.core.error.UiErrorData
import com.dravador.core.viewmodel.UiEvent

sealed class Event : UiEvent {
    object Finish: Event()
    data class Loading(val show: Boolean): Event()
    data class Error(val errorData: UiErrorData): Event()
}
