/*
 * Drives the "resend code" message on the phone verification screen as a per-second countdown. The
 * state starts at Init in a StateFlow and is exposed as LiveData. Construction reads the
 * RequestToken saved under "REQUEST_TOKEN" and counts down its meta.retryAfter seconds before
 * switching to the resend-with-link message. codeResent starts the countdown again from a new
 * token. Factory builds the model with the fragment's SavedStateHandle.
 */
package com.dravador.ui.fragments

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.models.user.RequestToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PhoneVerificationViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    sealed class UiData {
        data class ResendMessageWithLink(
            val resendMessage: StringResOnly = StringResOnly(R.string.confirm_phone_sms_not_received)
        ) : UiData()

        data class ResendMessageTimer(val resendMessage: StringResArgs) : UiData()

        object Init : UiData()
    }

    private val _uiData = MutableStateFlow<UiData>(UiData.Init)

    val uiData = _uiData.asLiveData()

    init {
        // If no token is saved, construction fails with IllegalArgumentException.
        val requestToken = savedStateHandle.get<RequestToken>("REQUEST_TOKEN")
            ?: throw IllegalArgumentException("Value for \"REQUEST_TOKEN\" not present!!")

        startTimer(requestToken.meta.retryAfter)
    }

    fun codeResent(requestToken: RequestToken) {
        startTimer(requestToken.meta.retryAfter)
    }

    private fun startTimer(retryAfterFromResponse: Long) {
        viewModelScope.launch {
            // retryAfter is converted with toInt(). For example, 3 shows 3, 2 and 1 a second apart
            // and then the link, while 0 or a negative value goes straight to the link.
            for (i in retryAfterFromResponse.toInt() downTo 1) {
                _uiData.value = UiData.ResendMessageTimer(
                    StringResArgs(R.string.resend_code_in, *arrayOf(i))
                )

                delay(1000L)
            }

            _uiData.value = UiData.ResendMessageWithLink()
        }
    }

    class Factory(
        fragment: PhoneVerificationFragment,
        defaultArgs: Bundle
    ) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return PhoneVerificationViewModel(handle) as T
        }
    }
}
