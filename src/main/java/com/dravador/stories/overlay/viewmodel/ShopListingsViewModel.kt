/*
 * Loads the listings tagged on a story and publishes progress as FlowState through LiveData. The
 * constructor-supplied ViewMode decides both the data source and the error message. Creation reads
 * listings of a story still being made by its localId. Consumption reads a published story by
 * storyId and unwraps the response's data. Removal is only allowed in creation mode.
 */
package com.dravador.stories.overlay.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.repository.stories.StoryRepository
import com.dravador.resources.R
import com.dravador.stories.overlay.ui.ShopListingsFragment.ViewMode
import kotlinx.coroutines.launch

class ShopListingsViewModel(
    private val storyRepository: StoryRepository,
    private val mode: ViewMode): ViewModel() {
    private val _flowState = MutableLiveData<FlowState>()
    val flowState: LiveData<FlowState> = _flowState

    init {
        // Set synchronously before the coroutine starts, so any observer's first value is Loading
        // rather than nothing.
        _flowState.value = FlowState.Loading
        // The load runs once per ViewModel instance and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                val listings = when (mode) {
                    is ViewMode.Creation -> storyRepository.getTaggedListingsForNewStory(mode.localId)
                    is ViewMode.Consumption -> storyRepository.getTaggedListingsForStory(mode.storyId).data
                }
                _flowState.value = FlowState.Finished(listings)
            } catch (ex: Exception) {
                // Any failure becomes Error, with a message string chosen by mode.
                val message = when (mode) {
                    is ViewMode.Creation -> R.string.posh_story_generic_error_message
                    is ViewMode.Consumption -> R.string.story_tagged_error_message

                }
                val uiErrorData = ex.toDravadorException().toUiErrorData(alternateErrorFormat = StringResOnly(message))
                _flowState.value = FlowState.Error(uiErrorData)
            }
        }
    }

    /**
     * This can only be used in [ViewMode.Creation]
     */
    fun removeListing(listingId: String) {
        // Besides guarding misuse, this check smart-casts the private val mode to Creation, which
        // makes mode.localId usable below.
        if (mode !is ViewMode.Creation) {
            throw IllegalStateException("This can only be done when in creation mode.")
        }
        // The deletion does not update flowState.
        viewModelScope.launch {
            storyRepository.deleteTaggedListingForNewStory(mode.localId, listingId)
        }
    }
}
