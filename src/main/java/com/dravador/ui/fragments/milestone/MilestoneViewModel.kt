/*
 * Loads one milestone for a given user and milestone type as soon as it is created. A successful
 * result is published as LiveData state, which is kept and replayed to new observers. Loading and
 * error notices are sent as one-off events through offerUiEvent.
 */
package com.dravador.ui.fragments.milestone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.AlertType
import com.dravador.core.error.UiErrorData
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.milestone.Milestone
import com.dravador.repository.v2.user.UserRepository
import kotlinx.coroutines.launch

class MilestoneViewModel(
    private val userRepository: UserRepository,
    private val userId: String,
    val milestoneType: String
) : BaseViewModel() {

    private val _uiState = MutableLiveData<MilestoneUiState>()
    val uiState: LiveData<MilestoneUiState> = _uiState

    init {
        // This runs once per instance in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {

            offerUiEvent(UiEvent.Loading(true))
            try {
                val response = userRepository.getMilestone(userId, milestoneType)

                // Loading is turned off before the state is set, on both the success and the
                // failure path.
                offerUiEvent(UiEvent.Loading(false))
                _uiState.value = MilestoneUiState.Data(response.data)

            } catch (exception: Exception) {
                offerUiEvent(UiEvent.Loading(false))
                // Builds a cancellable alert titled "oops" with the "unable to load page" message.
                val uiErrorData = exception.toDravadorException().toUiErrorData(
                    AlertType.CANCELLABLE,
                    StringResOnly(com.dravador.resources.R.string.oops),
                    alternateErrorFormat = StringResOnly(com.dravador.resources.R.string.unable_to_load_page)
                )
                // The page_not_found title is what the fragment puts in the toolbar.
                offerUiEvent(
                    MilestoneUiEvent.Error(
                        StringResOnly(com.dravador.resources.R.string.page_not_found),
                        uiErrorData
                    )
                )
            }
        }
    }

    sealed class MilestoneUiState {
        data class Data(val milestone: Milestone) : MilestoneUiState()
    }

    sealed class MilestoneUiEvent : UiEvent {
        data class Error(val title: StringResOnly, val uiErrorData: UiErrorData) : MilestoneUiEvent()
    }
}
