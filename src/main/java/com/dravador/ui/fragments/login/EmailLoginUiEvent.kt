/*
 * UI events the login screen reacts to; LaunchPhoneVerify carries the registration mode that is
 * passed to the phone screen.
 */
package com.dravador.ui.fragments.login

import com.dravador.core.viewmodel.UiEvent
import com.dravador.phone.update.UpdatePhoneMode

sealed class EmailLoginUiEvent : UiEvent {
    object ShowAppUpdatePrompt : EmailLoginUiEvent()
    object Success : EmailLoginUiEvent()
    data class LaunchPhoneVerify(val mode: UpdatePhoneMode.Registration) : EmailLoginUiEvent()
}
