/*
 * State of the full-screen listing video player: the sound setting, shared through AudioState with
 * the session's other video players so a mute here carries over to them, and the close request.
 */
package com.dravador.listing.editor.video.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.utils.AudioState

class ListingVideoPlayerViewModel(
    private val audioState: AudioState
) : BaseViewModel() {

    private val _mute = MutableLiveData(audioState.muteState)
    val mute: LiveData<Boolean> = _mute

    /**
     * Toggles the sound and returns the new setting: true when the video is now muted.
     */
    fun onMutePress(): Boolean {
        val muted = !audioState.muteState
        audioState.muteState = muted
        _mute.value = muted
        return muted
    }

    fun onCloseClicked() {
        offerUiEvent(ListingVideoPlayerUiEvents.PerformBackOperation)
    }
}
