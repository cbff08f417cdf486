/*
 * Outcomes of checks that any screen may have to pass on the server's demand and that come back
 * to the screen that asked: a captcha (solved, with its token, or failed) and a one-time passcode
 * check (passed or not).
 */
package com.dravador.ui.fragments.base

sealed class BaseUiEvent {

    sealed class Captcha : BaseUiEvent() {
        data class Success(val captcha: String) : Captcha()

        object Failed : Captcha()
    }

    sealed class OTP : BaseUiEvent() {
        object Success : OTP()

        object Failed : OTP()
    }
}
