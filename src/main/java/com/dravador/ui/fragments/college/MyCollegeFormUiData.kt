/*
 * Holds the college form's field values as state flows and restores each one from the
 * SavedStateHandle when its key is present, otherwise seeding it from the fragment mode. Each
 * setter writes the new value to both its flow and the handle, so edits survive state restoration.
 * The validators watch the name, grad-year and selected-college flows. getErrors reads their
 * current errors and pairs each one with a tracking tag.
 */
package com.dravador.ui.fragments.college

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.string.Format
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.models.college.College
import com.dravador.ui.fragments.college.MyCollegeFormUiState.CommonItemUiState
import com.dravador.ui.fragments.college.MyCollegeFormUiState.GradYearUiState
import com.dravador.ui.fragments.college.validators.CollegeNameFieldValidator
import com.dravador.ui.fragments.college.validators.GradYearFieldValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class MyCollegeFormUiData(
    private val handle: SavedStateHandle,
    mode: MyCollegeFragment.Mode,
    scope: CoroutineScope,
) {

    /**
     * Tracking tags that getErrors reports beside each validator error.
     */
    companion object {
        const val TRACKING_NAME = "invalid_name"
        const val TRACKING_YEAR = "invalid_year"
    }

    private val _collegeName =
        MutableStateFlow<CommonItemUiState?>(handle["KEY_COLLEGE_NAME"])
    val collegeName: StateFlow<CommonItemUiState?> = _collegeName.asStateFlow()

    private val _gradYear =
        MutableStateFlow<CommonItemUiState?>(handle["KEY_GRAD_YEAR"])
    val gradYear: StateFlow<CommonItemUiState?> = _gradYear.asStateFlow()

    private val _selectedCollege = MutableStateFlow<College?>(null)
    val selectedCollege: StateFlow<College?> = _selectedCollege.asStateFlow()

    private val _showGradYear = MutableStateFlow<GradYearUiState?>(null)

    val showGradYear = _showGradYear.asStateFlow()

    private val collegeNameFieldValidator: CollegeNameFieldValidator
    private val gradYearFieldValidator: GradYearFieldValidator

    init {
        // Only these three modes carry a current college and year, and all other modes start
        // empty; a year that toYearString turns into null becomes "".
        val (currentCollege, gradYear) = when (mode) {
            is MyCollegeFragment.Mode.Backward ->
                mode.currentCollege to (mode.gradYear.toYearString() ?: "")

            is MyCollegeFragment.Mode.UpdateAndBackward ->
                mode.currentCollege to (mode.gradYear.toYearString() ?: "")

            is MyCollegeFragment.Mode.UpdateAndDone ->
                mode.currentCollege to (mode.gradYear.toYearString() ?: "")

            else -> (null to "")
        }
        // A saved value takes priority over the mode's value, so restored edits are not replaced
        // by the starting data.
        _gradYear.value = if (handle.contains("KEY_GRAD_YEAR")) {
            handle["KEY_GRAD_YEAR"]
        } else {
            CommonItemUiState(gradYear)
        }

        _collegeName.value = if (handle.contains("KEY_COLLEGE_NAME")) {
            handle["KEY_COLLEGE_NAME"]
        } else {
            CommonItemUiState(currentCollege?.name ?: "")
        }

        _selectedCollege.value = if (handle.contains("KEY_SELECTED_COLLEGE")) {
            handle["KEY_SELECTED_COLLEGE"]
        } else {
            currentCollege
        }

        // Visibility is taken from the mode each time and is never read from the handle.
        _showGradYear.value = GradYearUiState(mode.showGradYear)

        // The validators get flows mapped down to the plain text, so they observe the values the
        // setters push.
        collegeNameFieldValidator =
            CollegeNameFieldValidator(collegeName.map { it?.formValue }, selectedCollege, mode, scope)

        gradYearFieldValidator = GradYearFieldValidator(this.gradYear.map { it?.formValue }, scope)
    }

    fun collegeNameText(): String = collegeName.value?.formValue ?: ""

    fun gradYearText(): String = gradYear.value?.formValue ?: ""

    fun selectedCollegeValue(): College? = selectedCollege.value

    fun showGradYearValue(): Boolean = showGradYear.value?.toShowGradYear ?: false

    /**
     * Does nothing while the current state is null; otherwise it copies the state with the new
     * text and saves it.
     */
    fun setCollegeName(collegeName: String) {
        _collegeName.value?.let {
            _collegeName.value = it.copy(collegeName).apply {
                handle["KEY_COLLEGE_NAME"] = this
            }
        }
    }

    fun setGradYear(gradYear: String) {
        _gradYear.value?.let {
            _gradYear.value = it.copy(gradYear).apply {
                handle["KEY_GRAD_YEAR"] = this
            }
        }
    }

    /**
     * A null selection is also written to the handle, so after restore the key exists and the init
     * keeps null rather than falling back to the mode's college.
     */
    fun setSelectedCollege(selectedCollege: College?) {
        _selectedCollege.value = selectedCollege.apply {
            handle["KEY_SELECTED_COLLEGE"] = this
        }
    }

    /**
     * Both lists stay index-aligned, with the name first and then the year; for example, only an
     * invalid year gives ([yearError], ["invalid_year"]).
     */
    fun getErrors(): Pair<List<Format>, List<String>> {
        val formatList = mutableListOf<Format>()
        val trackingList = mutableListOf<String>()
        collegeNameFieldValidator.error.value?.let {
            formatList.add(it)
            trackingList.add(TRACKING_NAME)
        }
        gradYearFieldValidator.error.value?.let {
            formatList.add(it)
            trackingList.add(TRACKING_YEAR)
        }
        return formatList to trackingList
    }
}
