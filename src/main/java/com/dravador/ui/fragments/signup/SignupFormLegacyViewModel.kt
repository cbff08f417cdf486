/*
 * Relays a successful signup response to observers by wrapping it in a UI event passed to
 * offerUiEvent.
 */
package com.dravador.ui.fragments.signup

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.http.api.PMApiResponse
import com.dravador.user.UserInfo

class SignupFormLegacyViewModel: BaseViewModel() {
    fun handleSignupSuccess(apiResponse: PMApiResponse<UserInfo>) {
        offerUiEvent(SignupSuccess(apiResponse))
    }

    /**
     * Carries the whole response unchanged for observers.
     */
    data class SignupSuccess(val apiResponse: PMApiResponse<UserInfo>) : UiEvent
}
