/*
 * Decides whether the phone-number landing screen moves straight on or waits for the user, and
 * turns its button and result callbacks into UI events for the fragment to act on. The factory
 * reads the session store once, when the ViewModel is built. If the initial session info is a
 * UserSessionInfo, the ViewModel is created as logged in and its init block queues a Login launch
 * event at once. Otherwise no event is sent until onContinueClicked asks to open the phone-number
 * page for the stored domain, or onResultReceived passes back a Direction.
 */
package com.dravador.ui.launch.wall

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.initialInfo
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.domains.Domain
import com.dravador.models.user.session.UserSessionInfo
import com.dravador.ui.fragments.PMFragment

class PhoneNumberLandingViewModel(
    private val domain: Domain,
    val isLoggedIn: Boolean
) :
    BaseViewModel() {

    init {
        // This is emitted from init, so it fires once, when the factory creates the instance.
        if (isLoggedIn) offerUiEvent(
            WallPageUiEvents.HandleLaunch(
                PhoneNumberLandingFragment.Direction.Login
            )
        )
    }

    fun onContinueClicked() {
        offerUiEvent(
            WallPageUiEvents.LaunchPhoneNumberPage(
                domain = domain
            )
        )
    }

    fun onResultReceived(mode: PhoneNumberLandingFragment.Direction) {
        offerUiEvent(
            WallPageUiEvents.HandleLaunch(mode)
        )
    }

    sealed class WallPageUiEvents : UiEvent {
        data class LaunchPhoneNumberPage(
            val domain: Domain
        ) : WallPageUiEvents()

        data class HandleLaunch(val mode: PhoneNumberLandingFragment.Direction) :
            WallPageUiEvents()
    }

    class Factory(
        private val fragment: PMFragment,
        defaultArgs: Bundle,
        private val domain: Domain
    ) :
        AbstractSavedStateViewModelFactory(fragment as SavedStateRegistryOwner, defaultArgs) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = PhoneNumberLandingViewModel(
            domain = domain,
            isLoggedIn = fragment.fragmentComponent.sessionStore.initialInfo()
                    is UserSessionInfo
        ) as T

    }
}
