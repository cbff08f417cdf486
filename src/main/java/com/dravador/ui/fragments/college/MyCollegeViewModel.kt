/*
 * Drives a form where the user picks a college from search suggestions and may enter a graduation
 * year, then either hands the choice back to the caller or saves it to the user's profile. The
 * Mode read from saved state sets the page title and decides what done does. MyCollegeFormUiData
 * keeps the typed text and the pick, while the suggestion list and FormState are exposed as
 * StateFlows. Typing goes through searchQueryUpdated, and a click or done goes through
 * handleDoneAction, which validates the form and then emits ReturnData or runs updateUserCollege.
 * Factory builds the model from the fragment's component and uses the fragment's arguments as the
 * default saved state.
 */
package com.dravador.ui.fragments.college

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.college.College
import com.dravador.models.user.CollegeInfo
import com.dravador.repository.v2.user.UserRepository
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.college.MyCollegeUiEvent as FormUiEvent
import com.dravador.utils.PeopleFilterModel
import java.time.Year
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Construction needs a "MODE" entry in saved state: both mode and formUiData use requireNotNull on
 * it, so a missing entry throws IllegalArgumentException.
 */
class MyCollegeViewModel(
    private val userRepository: UserRepository,
    private val sessionStore: SessionStore,
    private val saveStateHandle: SavedStateHandle,
) : BaseViewModel() {

    sealed class MyCollegeUiEvent : UiEvent {
        data class ReturnData(val college: College?, val gradYear: String) : MyCollegeUiEvent()
        object FireNotification : MyCollegeUiEvent()
        data class LaunchNextPage(val bundle: Bundle, val nextPage: Class<out PMFragment>, val model: PeopleFilterModel) :
            MyCollegeUiEvent()

        data class ShowAlertMessage(val message: Format): MyCollegeUiEvent()
    }

    /**
     * What the form shows: the picked college, the typed year once it reads as a year (null when
     * the field is empty), and whether the year field shows.
     */
    data class FormState(val selectedCollege: College?, val gradYear: Year?, val showGradYear: Boolean)

    /**
     * Holds the pending suggestion lookup. Each new query cancels it, so only the latest text can
     * write the list.
     */
    private var currentJob: Job? = null

    private val mode = requireNotNull(saveStateHandle.get<MyCollegeFragment.Mode>("MODE"))

    /**
     * Starting with no suggestions still gives one row, the helper-text footer.
     */
    private val _collegeListUiData: MutableStateFlow<CollegeUiModel> = MutableStateFlow(createCollegeListUiModelData(emptyList()))
    val collegeListUiData: StateFlow<CollegeUiModel> = _collegeListUiData.asStateFlow()

    /**
     * The title comes from the mode's pageTitle, and the action label is always the done string.
     */
    private val _toolbarUiData =
        MutableStateFlow(ToolbarUiData(StringResOnly(mode.pageTitle), StringResOnly(R.string.done)))
    val toolbarUiData: StateFlow<ToolbarUiData> = _toolbarUiData.asStateFlow()

    val formUiData =
        MyCollegeFormUiData(
            saveStateHandle,
            requireNotNull(saveStateHandle.get<MyCollegeFragment.Mode>("MODE")),
            viewModelScope
        )

    /**
     * Seeded from the form's restored values, so a recreated model shows what was there before.
     * Saved year text that toYear rejects gives null here.
     */
    private val _uiData = MutableStateFlow(
        FormState(formUiData.selectedCollegeValue(), formUiData.gradYearText().toYear(), formUiData.showGradYearValue())
    )
    val uiData: StateFlow<FormState> = _uiData.asStateFlow()

    init {
        // A Backward form opened with no college yet goes straight on to the search, once: the
        // saved flag keeps a recreated model from opening it again.
        if (mode is MyCollegeFragment.Mode.Backward && mode.forwardToCollegeSearch &&
            !saveStateHandle.contains(KEY_FORWARDED_TO_SEARCH)
        ) {
            saveStateHandle[KEY_FORWARDED_TO_SEARCH] = true
            // Sends the search event at once from init, before the fragment has read any state.
            launchCollegeSearch()
        }
    }

    fun getTrackingScreenName(): String {
        return "edit_user_college_screen"
    }

    /**
     * The name field always takes the query. Non-empty text starts a fresh debounced lookup, and
     * empty text cancels any pending lookup and drops the list back to the footer alone.
     */
    fun searchQueryUpdated(searchQuery: String) {
        formUiData.setCollegeName(searchQuery)
        if (searchQuery.isNotEmpty()) {
            currentJob?.cancel()
            currentJob = viewModelScope.launch {
                try {
                    // Debounce typing before querying suggestions
                    delay(250)
                    // If another keystroke arrives within the 250 ms, cancel() ends this coroutine
                    // at delay, so no request is made for stale text.
                    val response = userRepository.getCollegeSuggestedSearch(searchQuery)
                    val items = response.data.map {
                        // The current pick is read when the results arrive, not when typing began,
                        // so each item is built against the latest selection.
                        BaseCollegeItemUiModel.CollegeItemUiModel(it, formUiData.selectedCollegeValue())
                    }
                    _collegeListUiData.value = createCollegeListUiModelData(items)
                } catch (e: Exception) {
                    // Cancellation caused by a newer query is not an error, so the list and the
                    // error event are left untouched.
                    if (e !is CancellationException) {
                        _collegeListUiData.value = createCollegeListUiModelData(emptyList())
                        offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
                    }
                }
            }
        } else {
            currentJob?.cancel()
            _collegeListUiData.value = createCollegeListUiModelData(emptyList())
        }
    }

    /**
     * The form keeps the text as typed; the shown state takes it only once it reads as a year or is
     * cleared, so a partly typed year is not wiped from the field.
     */
    fun setGradYear(editableInput: CharSequence?) {
        // Null or blank input becomes an empty string, and " 2024 " is stored as "2024".
        val text = editableInput?.trim()?.toString().orEmpty()
        formUiData.setGradYear(text)
        val year = text.toYear()
        // Text that toYear rejects leaves the previous year in the state, while an empty field
        // sets it to null.
        if (text.isEmpty() || year != null) {
            _uiData.update { it.copy(gradYear = year) }
        }
    }

    /** A college from the search, or null when the user clears the field. */
    fun setSelectedCollege(college: College?) {
        // The name field mirrors the pick. Clearing it leaves an empty name, which
        // getReturnDataCollege then reads as no college.
        formUiData.setCollegeName(college?.name.orEmpty())
        formUiData.setSelectedCollege(college)
        _uiData.update { it.copy(selectedCollege = college) }
    }

    /** The search hands its pick straight back here; this form saves it on done. */
    fun launchCollegeSearch() {
        offerUiEvent(
            FormUiEvent.LaunchCollegeSearch(
                CollegeSearchFragment.Mode.Backward(selectedCollege = formUiData.selectedCollegeValue())
            )
        )
    }

    fun onDoneClicked() = handleDoneAction()

    /** True for the modes that hand the college back to the caller. */
    fun shouldPassback(): Boolean =
        mode is MyCollegeFragment.Mode.Backward || mode is MyCollegeFragment.Mode.UpdateAndBackward

    /** Whether the college or the year differs from what the form was opened with. */
    fun hasInitialDataChanged(): Boolean =
        formUiData.selectedCollegeValue()?.id != mode.currentCollege?.id ||
            formUiData.gradYearText() != (mode.gradYear.toYearString() ?: "")

    /**
     * Same steps as setSelectedCollege for a non-null pick.
     */
    fun onCollegeItemClicked(selectedCollege: College) {
        formUiData.setCollegeName(selectedCollege.name)
        formUiData.setSelectedCollege(selectedCollege)
        _uiData.update { it.copy(selectedCollege = selectedCollege) }

        // With no year field there is nothing left to fill in, so a click completes the form
        // straight away.
        if (!formUiData.showGradYearValue()) {
            handleDoneAction()
        }
    }

    fun handleDoneAction() {
        // Only the error messages are used, and the second component of getErrors is ignored.
        val (errorList, _) = formUiData.getErrors()
        if (errorList.isEmpty()) {
            // Only Backward returns the data without saving. Every other mode saves first through
            // updateUserCollege.
            if (mode is MyCollegeFragment.Mode.Backward) {
                offerUiEvent(FormUiEvent.ReturnData(getReturnDataCollege(), getReturnDataGradYear()))
            } else {
                updateUserCollege()
            }
        } else {
            // All validation errors are joined with newlines into one alert.
            offerUiEvent(FormUiEvent.ShowAlertMessage(Strings(errorList, StringOnly("\n"))))
        }

    }

    /**
     * Saves, then copies the new college into the session's profile so cached user data matches
     * the server. The loading state is turned off on both success and failure.
     */
    private fun updateUserCollege() {
        viewModelScope.launch {
            try {
                offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.updating)))

                val userInfo = sessionStore.loggedInUser()

                val college = getReturnDataCollege()
                val gradYear = getReturnDataGradYear()
                // With no college, an empty id string is sent together with the year text.
                userRepository.updateUserCollege(userInfo.id, college?.id.orEmpty(), gradYear)

                sessionStore.updateProfileInfo(
                    userInfo.profileInfo.copy(college = college?.let {
                        CollegeInfo(
                            id = it.id,
                            name = it.name,
                            year = gradYear.toYear()
                        )
                    })
                )

                offerUiEvent(UiEvent.Loading(isLoading = false))

                when (mode) {
                    is MyCollegeFragment.Mode.UpdateAndBackward -> {
                        offerUiEvent(FormUiEvent.ReturnData(college, gradYear))
                    }
                    is MyCollegeFragment.Mode.UpdateAndForward -> {
                        // Without a college id no next page opens and no event is sent, so the
                        // user stays on this form.
                        if (college?.id != null) {
                            val page = mode.nextPage
                            val model = PeopleFilterModel()
                            // The next page gets a filter model preset to the city trigger mode
                            // and the saved college in its older form.
                            model.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.CITY
                            model.setCollege(college.toOld())
                            offerUiEvent(
                                FormUiEvent.LaunchNextPage(
                                    selectedCollege = college,
                                    nextPage = page,
                                    model = model
                                )
                            )
                        }
                    }
                    is MyCollegeFragment.Mode.UpdateAndDone -> {
                        offerUiEvent(FormUiEvent.FireNotification)
                    }
                    else -> Unit
                }

            } catch (e: Exception) {
                offerUiEvent(UiEvent.Loading(isLoading = false))
                offerUiEvent(UiEvent.Error(e.toDravadorException().toUiErrorData()))
            }
        }
    }

    /**
     * An empty name field means the user cleared the college, so an earlier pick still held in the
     * form is dropped.
     */
    private fun getReturnDataCollege(): College? {
        return if (formUiData.collegeNameText().isEmpty()) {
            null
        } else {
            formUiData.selectedCollegeValue()
        }
    }

    private fun getReturnDataGradYear(): String {
        // The year travels only with a college: an empty name gives "" whatever year was typed.
        return if (formUiData.collegeNameText().isEmpty()) {
            ""
        } else {
            formUiData.gradYearText()
        }
    }

    private fun getFooterInfoData(): BaseCollegeItemUiModel.InfoUiModel {
        return BaseCollegeItemUiModel.InfoUiModel(StringResOnly(R.string.add_college_helper_text))
    }

    private fun createCollegeListUiModelData(colleges: List<BaseCollegeItemUiModel.CollegeItemUiModel>): CollegeUiModel {
        // Suggestions come first and the footer is always last, so three results give four rows.
        val list = colleges.toMutableList<BaseCollegeItemUiModel>()
        list.add(getFooterInfoData())
        return CollegeUiModel(list)
    }

    private companion object {
        /**
         * Saved-state flag marking that the automatic jump to search has already happened.
         */
        const val KEY_FORWARDED_TO_SEARCH = "KEY_FORWARDED_TO_SEARCH"
    }

    class Factory(private val fragment: MyCollegeFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.requireArguments()) {
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            // Only builds this model; asking for an unrelated class fails the check with
            // IllegalStateException.
            check(modelClass.isAssignableFrom(MyCollegeViewModel::class.java))
            val myCollegeComponent = fragment.getFragmentComponent()
            return MyCollegeViewModel(
                myCollegeComponent.userRepositoryV2,
                myCollegeComponent.sessionStore,
                handle
            ) as T
        }
    }
}
