/*
 * State and actions of the college filter picker (SelectCollegeFragment): the college picked so
 * far (from the "SELECTED_COLLEGE" argument), the user's own college from the session, and whether
 * "all colleges" is offered ("SET_SHOW_ALL", true unless given). A pick is handed back through
 * ReturnData; editing the own college opens the my-college form, any other college the search.
 */
package com.dravador.ui.fragments.college

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.local.data.store.session.SessionStore
import com.dravador.models.college.College
import com.dravador.models.user.CollegeInfo
import com.dravador.ui.fragments.PMFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectCollegeViewModel(
    private val sessionStore: SessionStore,
    handle: SavedStateHandle,
) : BaseViewModel() {

    data class UiData(
        val selectedCollege: College?,
        val myCollege: College?,
        val showAllOptions: Boolean,
    )

    /** The own college as the profile holds it, with its graduation year for the edit form. */
    private var myCollegeInfo: CollegeInfo? = null

    private val _uiData = MutableStateFlow(
        UiData(handle.get<College>("SELECTED_COLLEGE"), null, handle.get<Boolean>("SET_SHOW_ALL") ?: true)
    )
    val uiData: StateFlow<UiData> = _uiData.asStateFlow()

    init {
        viewModelScope.launch {
            myCollegeInfo = sessionStore.loggedInUser().profileInfo.college
            _uiData.update { it.copy(myCollege = myCollegeInfo?.toCollege()) }
        }
    }

    fun getTrackingScreenName(): String = "select_college_filter"

    fun isMyCollege(college: College?): Boolean {
        val myCollege = uiData.value.myCollege
        return college != null && myCollege != null && college.id == myCollege.id
    }

    /** A null college stands for all colleges. */
    fun setSelectedCollegeAndReturnData(college: College?) {
        _uiData.update { it.copy(selectedCollege = college) }
        offerUiEvent(SelectCollegeUiEvent.ReturnData(college))
    }

    /** The form saves the own college to the profile and hands it back here to be picked. */
    fun launchEditMyCollege() {
        val info = myCollegeInfo
        val myCollege = info?.toCollege()
        offerUiEvent(
            SelectCollegeUiEvent.LaunchEditMyCollege(
                myCollege,
                MyCollegeFragment.Mode.UpdateAndBackward(myCollege, info?.year, true)
            )
        )
    }

    fun launchCollegeSearch(selectedCollege: College?) {
        offerUiEvent(SelectCollegeUiEvent.LaunchCollegeSearch(selectedCollege))
    }

    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            check(modelClass.isAssignableFrom(SelectCollegeViewModel::class.java))
            return SelectCollegeViewModel(fragment.fragmentComponent.sessionStore, handle) as T
        }
    }
}
