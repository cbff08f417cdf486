/*
 * Parcelable form states that can be stored in a SavedStateHandle: one holds a field's text and
 * the other the grad-year visibility flag.
 */
package com.dravador.ui.fragments.college

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface MyCollegeFormUiState : Parcelable {
    @Parcelize
    data class CommonItemUiState(val formValue: String) : MyCollegeFormUiState

    @Parcelize
    data class GradYearUiState(val toShowGradYear: Boolean) : MyCollegeFormUiState
}
