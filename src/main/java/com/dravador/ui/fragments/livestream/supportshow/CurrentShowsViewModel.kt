/*
 * The shows a host can send their audience on to when their own show ends: every show that is
 * live now, but the host's own, loaded from the live stream repository when the sheet opens.
 * A failed load leaves an empty list and tells the sheet, which then shows its empty message.
 */
package com.dravador.ui.fragments.livestream.supportshow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.network.json.livestream.ShowStatusJson
import com.dravador.network.payload.livestream.ShowRequestPayloadJson
import com.dravador.network.payload.livestream.StatusFilterJson
import com.dravador.repository.v2.livestream.LiveStreamRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.supportshow.models.SupportShowInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CurrentShowsViewModel(
    private val liveStreamRepository: LiveStreamRepository,
    private val sessionStore: SessionStore,
) : BaseViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class Shows(val shows: List<SupportShowInfo>) : UiState
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            _uiState.value = try {
                val userId = sessionStore.loggedInUser().id
                val shows = liveStreamRepository.getAllShows(
                    ShowRequestPayloadJson(filters = StatusFilterJson(status = listOf(ShowStatusJson.IN_PROGRESS)))
                ).shows
                UiState.Shows(
                    shows.filter { it.creator.id != userId }.map { SupportShowInfo(it.id, it.title) }
                )
            } catch (e: Exception) {
                UiState.Shows(emptyList())
            }
        }
    }

    class Factory(private val fragment: PMFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = with(fragment.fragmentComponent) {
            CurrentShowsViewModel(liveStreamRepository, sessionStore) as T
        }
    }
}
