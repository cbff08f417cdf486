/*
 * Activity-scoped picture-in-picture state of the live show: the activity reports the user
 * leaving (home button and the like), which asks the show screen to enter picture-in-picture; the
 * screen reports entering it, which clears the request so a restarted screen does not enter again.
 */
package com.dravador.utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PictureInPictureViewModel : ViewModel() {

    private val _enterPictureInPicture = MutableStateFlow(false)

    /** True while a request to enter picture-in-picture is pending. */
    val enterPictureInPicture: StateFlow<Boolean> = _enterPictureInPicture.asStateFlow()

    fun onUserLeaving() {
        _enterPictureInPicture.value = true
    }

    fun enteringPIP() {
        _enterPictureInPicture.value = false
    }
}
