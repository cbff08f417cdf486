/*
 * Rows of the college list: an info row built from a string resource, or a college row paired with
 * the currently selected college.
 */
package com.dravador.ui.fragments.college

import com.dravador.core.string.StringResOnly
import com.dravador.models.college.College

sealed class BaseCollegeItemUiModel {
    data class InfoUiModel(val info: StringResOnly) : BaseCollegeItemUiModel()
    data class CollegeItemUiModel(val college: College, val selectedCollege : College?) : BaseCollegeItemUiModel()
}
