/*
 * Loads the logged-in user from the session store once, when the view model is created. It then
 * exposes that user's handle and picture URL to the dialog as a single state flow. The flow holds
 * null until the load finishes. The nested Factory builds the view model with the session store
 * taken from a fragment.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HostCertificationCompleteViewModel(
    sessionStore: SessionStore,
) : BaseViewModel() {

    private val _uiData = MutableStateFlow<UiData?>(null)
    val uiData: StateFlow<UiData?> = _uiData.asStateFlow()

    init {
        viewModelScope.launch {
            val currentUser = sessionStore.loggedInUser()
            // The handle is a format resource that takes the user name as its argument. The dialog
            // turns it into text with getString.
            _uiData.value = UiData(
                username = StringResArgs(
                    R.string.user_handle,
                    *arrayOf(currentUser.userName)
                ),
                pictureUrl = "${currentUser.smallPicUrl}"
            )
        }
    }

    data class UiData(
        val username: Format,
        val pictureUrl: String
    )

    class Factory(
        val fragment: PMFragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this view model is always returned, so the factory suits
            // only this class.
            return HostCertificationCompleteViewModel(fragment.fragmentComponent.sessionStore) as T
        }
    }
}
