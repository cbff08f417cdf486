/*
 * Events the fragment takes from uiEvents: hand back a college, where null means all colleges, or
 * open the my-college or college-search screen in a given mode.
 */
package com.dravador.ui.fragments.college

import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.college.College

sealed class SelectCollegeUiEvent : UiEvent {

    class ReturnData(val selectedCollege: College?) : SelectCollegeUiEvent()

    class LaunchEditMyCollege(
        val myCollege: College?,
        val mode: MyCollegeFragment.Mode,
    ) : SelectCollegeUiEvent()

    /**
     * By default, mode is Backward and carries the same selectedCollege.
     */
    class LaunchCollegeSearch(
        val selectedCollege: College? = null,
        val mode: CollegeSearchFragment.Mode =
            CollegeSearchFragment.Mode.Backward(selectedCollege = selectedCollege)
    ) : SelectCollegeUiEvent()
}
