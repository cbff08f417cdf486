/*
 * Sealed set of UI events for the college screen, so a when over them can be exhaustive without an
 * else branch.
 */
package com.dravador.ui.fragments.college

import com.dravador.core.string.Format
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.college.College
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.PeopleFilterModel

sealed class MyCollegeUiEvent : UiEvent {

    /**
     * Both fields are nullable, so a result may carry no college or no year.
     */
    data class ReturnData(
        val selectedCollege: College?,
        val gradYear: String?
    ) : MyCollegeUiEvent()

    data class LaunchCollegeSearch(val mode: CollegeSearchFragment.Mode) : MyCollegeUiEvent()

    data class ShowAlertMessage(val message: Format) : MyCollegeUiEvent()
    
    object FireNotification : MyCollegeUiEvent()

    /**
     * The college is non-null here, and the target page is passed as a fragment class rather than
     * an instance.
     */
    data class LaunchNextPage(
        val selectedCollege: College,
        val nextPage: Class<out PMFragment>,
        val model: PeopleFilterModel
    ) : MyCollegeUiEvent()
}
