/*
 * Keeps the size filter screen's state as one UiModel in a StateFlow, seeded from the saved
 * "MY_SIZE" argument and the session's my-size flag. Each handler swaps in an updated copy.
 * Navigation requests travel in the event field and stay in every emission until consumeEvent
 * clears it. Done turns the current selection into a Return event.
 */
package com.dravador.search.image.size

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import com.dravador.application.PMApplicationSession
import com.dravador.ui.fragments.PMFragment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ImageSizeFilterViewModel(
    private val session: PMApplicationSession,
    handle: SavedStateHandle
) : ViewModel() {
    private val _uiModel: MutableStateFlow<UiModel>

    val uiModel: StateFlow<UiModel>

    init {
        val isMySizeSet = session.isMySizeSet
        // "MY_SIZE" holds whether the my-size filter is active, so all sizes are selected when it is not
        val isAllSizeSelected = requireNotNull(handle.get<Boolean>("MY_SIZE")) {
            "Value for \"MY_SIZE\" not present!!"
        }.not()
        _uiModel = MutableStateFlow(
            UiModel(
                isAllSizeSelected = isAllSizeSelected,
                isMySizeSet = isMySizeSet
            )
        )
        uiModel = _uiModel.asStateFlow()
    }

    /**
     * Rereads the session flag so a later onMySizeClick selects my size instead of requesting the
     * my-size screen.
     */
    fun updateMySizeSet() {
        _uiModel.update {
            it.copy(
                isMySizeSet = session.isMySizeSet
            )
        }
    }

    /**
     * Clears forceUpdate, so a Done after choosing all sizes reports false even after an edit.
     */
    fun onAllSizeClick() {
        _uiModel.update {
            it.copy(isAllSizeSelected = true, forceUpdate = false)
        }
    }

    /**
     * If my size is not set, the selection stays unchanged and only the my-size screen is
     * requested.
     */
    fun onMySizeClick() {
        _uiModel.update {
            if (it.isMySizeSet) {
                it.copy(isAllSizeSelected = false)
            } else {
                it.copy(
                    event = ImageSizeFilterEvent.LaunchMySize
                )
            }
        }
    }

    /**
     * Also sets forceUpdate, which Done carries into the result unless onAllSizeClick clears it
     * first.
     */
    fun onEditMySizeClick() {
        _uiModel.update {
            it.copy(
                event = ImageSizeFilterEvent.LaunchMySize,
                forceUpdate = true
            )
        }
    }

    fun consumeEvent() {
        _uiModel.update {
            it.copy(
                event = null
            )
        }
    }

    fun onDoneClick() {
        _uiModel.update {
            it.copy(
                event = ImageSizeFilterEvent.Return(
                    SizeFilterResult(
                        isAllSizeSelected = it.isAllSizeSelected,
                        forceUpdate = it.forceUpdate
                    )

                )
            )
        }
    }

    /**
     * Needs creation extras holding "MY_SIZE"; the unchecked cast assumes the requested class is
     * this view model.
     */
    class Factory(private val fragment: PMFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T = ImageSizeFilterViewModel(
            session = fragment.fragmentComponent.session,
            handle = extras.createSavedStateHandle()
        ) as T
    }
}
