/*
 * Activity-wide picture-in-picture request of the live show: the activity reports that the user
 * is leaving (home pressed), the show screen then enters picture-in-picture and marks the request
 * as taken, so a later resume does not enter it again.
 */
package com.dravador.utils

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PictureInPictureViewModel : ViewModel() {

    private val _enterPictureInPicture = MutableStateFlow(false)

    /** True while the user has left the show and it has not entered picture-in-picture yet. */
    val enterPictureInPicture: StateFlow<Boolean> = _enterPictureInPicture.asStateFlow()

    fun onUserLeaving() {
        _enterPictureInPicture.value = true
    }

    fun enteringPIP() {
        _enterPictureInPicture.value = false
    }
}
