/*
 * Closed set of UiEvent cases, each naming a flow to launch; only SignUp and PhoneVerify carry
 * data, a Bundle or a registration mode.
 */
package com.dravador.auth

import android.os.Bundle
import com.dravador.core.viewmodel.UiEvent
import com.dravador.phone.update.UpdatePhoneMode

sealed interface Launch : UiEvent {
    object LoginComplete : Launch
    data class SignUp(val args: Bundle) : Launch
    object EmailLogin : Launch
    object EmailSignUp : Launch
    data class PhoneVerify(val mode: UpdatePhoneMode.Registration) : Launch
    object UpgradeApp : Launch
}
