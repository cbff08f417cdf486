/*
 * What a failed request means for the screen (see toErrorModel in ErrorModel.kt): a flow to launch
 * (OTP, captcha, identity verification), one of the fixed dialogs (offline, poor connection,
 * server unavailable), or a Fallback that keeps the server's error type, message and body.
 * Parcelable, so screen states that hold one survive process death.
 */
package com.dravador.core

import android.os.Parcelable
import com.dravador.models.network.error.ErrorBody
import com.dravador.models.network.error.ErrorType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class ErrorModel : Parcelable {

    sealed class Launch : ErrorModel() {
        abstract val serverMessage: String?

        @Parcelize
        data class Otp(
            override val serverMessage: String?,
            val otpCall: String?,
            val call: String?,
            val errorType: String?
        ) : Launch()

        @Parcelize
        data class Captcha(
            override val serverMessage: String?,
            val captchaKey: String?
        ) : Launch()

        @Parcelize
        data class IdentityVerification(
            override val serverMessage: String?,
            val inProgress: Boolean
        ) : Launch()
    }

    sealed class Dialog : ErrorModel() {
        @Parcelize
        object SystemOffline : Dialog()

        @Parcelize
        object ConnectionError : Dialog()

        @Parcelize
        object ServerUnavailable : Dialog()
    }

    /**
     * Any other failure; errorType is Unknown when it was not a server error.
     */
    @Parcelize
    data class Fallback(
        val errorType: ErrorType,
        val serverMessage: String?,
        val error: @RawValue ErrorBody? = null
    ) : ErrorModel()
}
