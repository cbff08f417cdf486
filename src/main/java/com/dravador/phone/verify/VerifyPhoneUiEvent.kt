/*
 * Defines the closed set of one-shot events the phone verification screen can receive. Each event
 * carries the data or callback the screen needs to act on it, such as alert details with a dismiss
 * callback, a verification result or entry token data.
 */
package com.dravador.phone.verify

import com.dravador.core.error.BaseErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.user.EntryTokenData
import com.dravador.resources.R

sealed class VerifyPhoneUiEvent : UiEvent {
    object OpenKeyboard : VerifyPhoneUiEvent()
    object CloseKeyboard : VerifyPhoneUiEvent()

    data class ShowAlert(
        val uiErrorData: BaseErrorData,
        val onDismiss: () -> Unit,
        val alertTrackingElementName: String? = null
    ) : VerifyPhoneUiEvent()

    /**
     * Only the message, positive label and positive callback are required; the negative label
     * defaults to the close string.
     */
    data class Error(
        val message: String,
        val positiveLabel: StringResOnly,
        val negativeLabel: StringResOnly = StringResOnly(com.dravador.feature.two.R.string.close),
        val onPositiveClick: () -> Unit,
        val alertTrackingElementName: String? = null
    ) : VerifyPhoneUiEvent()

    data class Success(val verifyPhoneResult: VerifyPhoneResult) : VerifyPhoneUiEvent()
    data class CodeResent(val onDismiss: () -> Unit) : VerifyPhoneUiEvent()
    data class PassBackOtpResponse(val entryTokenData: EntryTokenData) : VerifyPhoneUiEvent()
    /**
     * failure defaults to false, so SelfDestruct() with no argument carries false.
     */
    data class SelfDestruct(val failure: Boolean = false) : VerifyPhoneUiEvent()

    /**
     * This dialog event and the next give their message a fixed string resource by default, so
     * either can be raised without arguments.
     */
    data class ChangeRequestedSuccessDialog(
        val message: StringResOnly = StringResOnly(R.string.change_phone_request_sent_msg)
    ) : VerifyPhoneUiEvent()

    data class ShowAddForSmsAutoHideDialog(
        val message: StringResOnly = StringResOnly(R.string.add_for_sms_confirmation),
    ) : VerifyPhoneUiEvent()
}
