/*
 * Holds the video edit screen's display mode and mute toggle, both read from SavedStateHandle so
 * they survive process recreation. The fragment reads mode and observes mute; onMutePress flips
 * the saved flag, and onNext emits a NextEvent with the current mute value. The nested factory
 * builds the view model with the fragment's saved-state handle and default arguments.
 */
package com.dravador.listing.editor.video.edit

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.listing.editor.video.models.VideoMode
import com.dravador.ui.fragments.PMFragment

class ListingVideoEditViewModel(handle: SavedStateHandle) : BaseViewModel() {
    companion object {
        const val SAVED_STATE_MUTE: String = "SAVED_STATE_MUTE"
    }

    /**
     * Construction throws if the arguments carry no MODE value.
     */
    val mode: VideoMode = requireNotNull(handle["MODE"]) { "Value for \"MODE\" not present!!" }

    /**
     * Starts unmuted when no saved value exists, so the null checks below hold.
     */
    private val _mute: MutableLiveData<Boolean> = handle.getLiveData(SAVED_STATE_MUTE, false)
    val mute: LiveData<Boolean> = _mute

    fun onMutePress(): Boolean {
        val newMuteState: Boolean = !checkNotNull(_mute.value) { "Value in LiveData ($_mute) is null" }
        _mute.value = newMuteState
        return newMuteState
    }

    fun onNext() {
        offerUiEvent(NextEvent(checkNotNull(_mute.value) { "Value in LiveData ($_mute) is null" }))
    }

    class Factory(fragment: PMFragment, defaultArgs: Bundle) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return ListingVideoEditViewModel(handle) as T
        }
    }
}
