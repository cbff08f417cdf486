/*
 * Builds the listing video player's view model with the session's shared sound setting.
 */
package com.dravador.listing.editor.video.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class ListingVideoPlayerViewModelFactory(
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ListingVideoPlayerViewModel(fragmentComponent.audioState) as T
    }
}
