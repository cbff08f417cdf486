/*
 * Holds the state for the profile picture popup, read from the saved-state arguments: the image
 * string as a flow, the screen name, and an optional parent tab. A close request is emitted as a
 * one-off UI event rather than handled directly.
 */
package com.dravador.ui.fragments.closet

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfilePictureViewModel(handle: SavedStateHandle) : BaseViewModel() {
    /**
     * Throws IllegalArgumentException if the image argument is missing, so the popup cannot open
     * without one.
     */
    private val _imageState = MutableStateFlow(
        requireNotNull(handle.get<String>("FRAGMENT_DATA")) { "Value for \"FRAGMENT_DATA\" not present!!" }
    )
    var imageState: StateFlow<String> = _imageState.asStateFlow()
    /**
     * May be null; only the image and name are required.
     */
    val parentTab = handle.get<String>("CURRENT_TAB")
    val screenName: String =
        requireNotNull(handle.get<String>("NAME")) { "Value for \"NAME\" not present!!" }

    object CloseProfilePhoto : UiEvent

    class ProfilePictureViewModelFactory :
        AbstractSavedStateViewModelFactory() {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // modelClass is ignored and this model is always built, so this factory only suits
            // ProfilePictureViewModel.
            @Suppress("UNCHECKED_CAST")
            return ProfilePictureViewModel(handle) as T
        }
    }

    fun handleCloseProfilePhoto() {
        offerUiEvent(CloseProfilePhoto)
    }
}
