/*
 * Per-screen results of the checks the server may demand (BaseUiEvent): the captcha page and the
 * one-time passcode page report back to the screen that was stopped, which repeats its request.
 * PMFragment feeds it from those pages' activity results.
 */
package com.dravador.ui.fragments.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PMFragmentViewModel : ViewModel() {

    private val events = Channel<BaseUiEvent>(Channel.UNLIMITED)

    /** Each result goes to one collector; results that come while nobody collects wait. */
    val baseUiEvent: Flow<BaseUiEvent> = events.receiveAsFlow()

    /** The captcha page returns its token as CAPTCHA_RESPONSE_STRING in RETURNED_RESULTS. */
    fun onCaptchaResult(resultCode: Int, data: Intent?) {
        val token = data?.getBundleExtra("RETURNED_RESULTS")?.getString("CAPTCHA_RESPONSE_STRING")
        events.trySend(
            if (resultCode == Activity.RESULT_OK && token != null) BaseUiEvent.Captcha.Success(token)
            else BaseUiEvent.Captcha.Failed
        )
    }

    fun onOtpResult(resultCode: Int) {
        events.trySend(if (resultCode == Activity.RESULT_OK) BaseUiEvent.OTP.Success else BaseUiEvent.OTP.Failed)
    }

    override fun onCleared() {
        events.close()
    }

    companion object {
        /** Request codes of the captcha and passcode pages, as FragmentUtils starts them. */
        const val REQUEST_CODE_CAPTCHA = 165
        const val REQUEST_CODE_OTP = 140
    }
}
