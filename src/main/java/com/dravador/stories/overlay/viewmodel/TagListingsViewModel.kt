/*
 * Adds and removes tagged listings for a story still being created. Both methods write to the
 * StoryRepository under the local story id, keyed by the listing's idAsString.
 */
package com.dravador.stories.overlay.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.data_model.models.ListingSummary
import com.dravador.repository.stories.StoryRepository
import kotlinx.coroutines.launch

class TagListingsViewModel(
    private val storyRepository: StoryRepository,
    private val localStoryId: String?
): ViewModel() {
    fun removeListing(listingSummary: ListingSummary) {
        viewModelScope.launch {
            // requireNotNull runs inside the coroutine, so a null localStoryId fails there instead
            // of throwing to the caller.
            storyRepository.deleteTaggedListingForNewStory(requireNotNull(localStoryId), listingSummary.idAsString)
        }
    }

    fun addListing(listingSummary: ListingSummary) {
        viewModelScope.launch {
            storyRepository.insertTaggedListing(requireNotNull(localStoryId), listingSummary.idAsString, listingSummary)
        }
    }
}
