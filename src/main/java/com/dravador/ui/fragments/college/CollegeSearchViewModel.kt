/*
 * Runs a college search screen: it debounces the typed query, fetches matching colleges and flags
 * the user's current college in each result. setSearchQuery writes _searchQuery, and the collector
 * set up in init turns each settled query into a new _uiData list. Picking a result branches on
 * the Mode read from saved state: the college is either returned at once or first saved through
 * updateUserCollege, which writes to the repository and the session store and emits loading and
 * error events. Factory builds the model with the fragment's arguments as its saved state.
 */
package com.dravador.ui.fragments.college

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.error.DravadorExceptionUtils
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.college.College
import com.dravador.models.college.Colleges
import com.dravador.models.user.CollegeInfo
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.PeopleFilterModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CollegeSearchViewModel(
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    public companion object {
        const val BOUNCE_INTERVAL = 250L
    }

    /**
     * requireNotNull throws if "MODE" is absent, so the fragment's arguments must carry it. It
     * must be declared before _searchQuery, because getInitialSearchText reads it during
     * construction.
     */
    private val mode = requireNotNull(savedStateHandle.get<CollegeSearchFragment.Mode>("MODE"))
    private val _uiData = MutableStateFlow(CollegeUiModel(emptyList()))

    val uiData: StateFlow<CollegeUiModel> = _uiData.asStateFlow()

    /**
     * The initial value is emitted to the collector, so a prefilled name in Backward mode triggers
     * one search about 250 ms after start.
     */
    private val _searchQuery = MutableStateFlow(getInitialSearchText())
    val searchQuery = _searchQuery.asStateFlow()

    init {
        // Sent once, when the model is created.
        offerUiEvent(CollegeSearchUiEvents.ShowKeyboard)
        searchQuery
            // Wait briefly so that only the latest query after typing pauses is searched
            .mapLatest { query ->
                delay(BOUNCE_INTERVAL)
                // If "a", "ab" and "abc" each arrive less than 250 ms apart, the earlier delays
                // are cancelled and only "abc" reaches the search.
                query
            }
            .onEach { query ->
                if (query.isEmpty()) {
                    // An empty query clears the list without calling the repository.
                    _uiData.value = CollegeUiModel(emptyList())
                    return@onEach
                } else {
                    try {
                        val colleges = userRepository.getCollegeSuggestedSearch(query)
                        updateCollegeListUiData(colleges)
                    } catch (ex: Exception) {
                        offerUiEvent(
                            UiEvent.Error(
                                DravadorExceptionUtils.toUiErrorData(
                                    DravadorExceptionUtils.toDravadorException(ex)
                                )
                            )
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onSearchItemClicked(selectedCollege: College) {
        offerUiEvent(CollegeSearchUiEvents.HideKeyboard)
        when (mode) {
            is CollegeSearchFragment.Mode.Backward -> returnSelectedCollege(selectedCollege)
            is CollegeSearchFragment.Mode.UpdateAndBackward -> updateAndReturnSelectedCollege(
                selectedCollege
            )
            is CollegeSearchFragment.Mode.UpdateAndForward -> updateAndNavigateForward(
                selectedCollege,
                mode
            )
        }
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }


    /**
     * True for Backward and UpdateAndBackward, the modes that hand the college back to the caller.
     */
    fun shouldPassback(): Boolean {
        return mode !is CollegeSearchFragment.Mode.UpdateAndForward
    }

    private fun getInitialSearchText(): String {
        return when (mode) {
            is CollegeSearchFragment.Mode.Backward -> {
                val currentSelectedCollege = mode.currentSelectedCollege
                // Backward mode prefills the query with the current college's name, or with an
                // empty string when none is set.
                currentSelectedCollege?.name ?: ""
            }
            is CollegeSearchFragment.Mode.UpdateAndBackward -> ""
            is CollegeSearchFragment.Mode.UpdateAndForward -> ""
        }
    }

    private fun returnSelectedCollege(selectedCollege: College) {
        offerUiEvent(CollegeSearchUiEvents.ReturnData(selectedCollege))
    }

    private fun updateAndReturnSelectedCollege(selectedCollege: College) {
        // ReturnData is emitted only when the update succeeds; on failure, updateUserCollege has
        // already reported the error.
        viewModelScope.launch {
            val updateUserCollege = updateUserCollege(selectedCollege)
            if (updateUserCollege) {
                offerUiEvent(CollegeSearchUiEvents.ReturnData(selectedCollege))
            }
        }
    }

    private fun updateAndNavigateForward(
        selectedCollege: College,
        mode: CollegeSearchFragment.Mode.UpdateAndForward
    ) {
        viewModelScope.launch {
            val success = updateUserCollege(selectedCollege)
            // The filter model is built before the success check, with CITY as its trigger mode
            // and the college converted by toOld, but it is used only on success.
            val filterModel = PeopleFilterModel()
            filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
            filterModel.setCollege(selectedCollege.toOld())
            if (success) {
                offerUiEvent(
                    CollegeSearchUiEvents.LaunchNextPage(
                        selectedCollege,
                        mode.nextPage,
                        filterModel
                    )
                )
            }
        }
    }

    private suspend fun updateUserCollege(selectedCollege: College): Boolean {
        // Every path through this method ends with Loading(false), so the progress indicator never
        // stays on.
        offerUiEvent(UiEvent.Loading(true, StringResOnly(R.string.updating)))

        try {
            val userSessionInfo = sessionStore.loggedInUser()
            // The user's existing year is kept; with no college or year on the profile, an empty
            // string is sent.
            val yearString = userSessionInfo.profileInfo.college?.year.toYearString() ?: ""

            userRepository.updateUserCollege(
                userId = userSessionInfo.id, collegeId = selectedCollege.id,
                gradYear = yearString
            )
            // The year is parsed from the same string that was sent, so the local profile matches
            // the server request.
            val updatedCollege = CollegeInfo(
                id = selectedCollege.id,
                name = selectedCollege.name,
                year = yearString.toYear()
            )

            val updatedInfo = userSessionInfo.profileInfo.copy(college = updatedCollege)

            // Because this runs inside the try, a failed session write returns false even if the
            // server update has already succeeded.
            sessionStore.updateProfileInfo(updatedInfo)
        } catch (ex: Exception) {
            offerUiEvent(UiEvent.Loading(false))
            offerUiEvent(
                UiEvent.Error(
                    DravadorExceptionUtils.toUiErrorData(
                        DravadorExceptionUtils.toDravadorException(
                            ex
                        )
                    )
                )
            )
            return false
        }

        offerUiEvent(UiEvent.Loading(false))
        return true
    }

    private suspend fun updateCollegeListUiData(colleges: Colleges) {
        val selectedCollege =
            if (mode is CollegeSearchFragment.Mode.Backward) {
                mode.currentSelectedCollege
            } else {
                val college = sessionStore.loggedInUser().profileInfo.college
                college?.toCollege()
            }

        val collegeItemUiModels = colleges.data.map {
            // Every item carries the same selected college, so each row can compare itself with
            // it.
            CollegeItemUiModel(it, selectedCollege)
        }
        _uiData.value = CollegeUiModel(collegeItemUiModels)
    }

    data class CollegeUiModel(val list: List<CollegeItemUiModel>)

    /**
     * selectedCollege is null when the user has no college.
     */
    data class CollegeItemUiModel(val college: College, val selectedCollege: College?)

    sealed class CollegeSearchUiEvents : UiEvent {
        class ReturnData(val college: College) : CollegeSearchUiEvents()
        object ShowKeyboard : CollegeSearchUiEvents()
        object HideKeyboard : CollegeSearchUiEvents()
        class LaunchNextPage(
            val selectedCollege: College,
            val nextPage: Class<out PMFragment>,
            val model: PeopleFilterModel
        ) :
            CollegeSearchUiEvents()
    }

    /**
     * The fragment's arguments become the handle's default values, which is where "MODE" is read
     * from.
     */
    class Factory(private val fragment: CollegeSearchFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val component = fragment.fragmentComponent
            // Throws IllegalStateException for any other model class, which keeps the unchecked
            // cast below from failing later.
            check(modelClass.isAssignableFrom(CollegeSearchViewModel::class.java))

            return CollegeSearchViewModel(
                component.userRepository(),
                component.sessionStore,
                handle
            ) as T
        }
    }
}
