/*
 * Runs the two network steps of phone verification, requesting an OTP and then submitting it, as
 * coroutines tied to the fragment's view lifecycle. Each helper calls UserRepository and reports
 * the outcome only through the caller's success or failure callback. submitOtp takes a request
 * token string together with the code. Failures become a UiEvent.Error with a cancellable alert.
 */
package com.dravador.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.toBaseErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.user.EntryToken
import com.dravador.models.user.RequestToken
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.CancellationException

fun PhoneVerificationFragment.initiateOtpRequest(
    userRepository: UserRepository,
    phoneNumber: String,
    homeDomain: String,
    iobb: String,
    captchaResponse: String?,
    successCallback: (RequestToken) -> Unit,
    failureCallback: (UiEvent.Error) -> Unit,
) {
    // launchWhenStarted suspends the block while the view is below STARTED, so the callbacks run
    // only while the view is at least started.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        try {
            val requestToken = userRepository.initiateOtpRequest(
                phoneNumber,
                homeDomain,
                iobb,
                captchaResponse.orEmpty()
            )

            successCallback.invoke(requestToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // This path builds the error with toBaseErrorData, while submitOtp uses toUiErrorData.
            failureCallback(
                UiEvent.Error(
                    e.toDravadorException().toBaseErrorData(
                        AlertType.CANCELLABLE
                    )
                )
            )
        }
    }
}

fun PhoneVerificationFragment.submitOtp(
    userRepository: UserRepository,
    requestToken: String,
    otp: String,
    successCallback: (EntryToken) -> Unit,
    failureCallback: (UiEvent.Error) -> Unit,
) {
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        try {
            val entryToken = userRepository.submitOtp(requestToken, otp)

            successCallback.invoke(entryToken)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            failureCallback(
                UiEvent.Error(
                    e.toDravadorException().toUiErrorData(
                        AlertType.CANCELLABLE
                    )
                )
            )
        }
    }
}
