/*
 * Checks the college field of the my-college form: a typed name counts only once a college with
 * that name has been picked from the suggestions, and an empty field is an error unless the
 * form's mode allows leaving the college empty.
 */
package com.dravador.ui.fragments.college.validators

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.models.college.College
import com.dravador.ui.fragments.college.MyCollegeFragment
import com.dravador.validator.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class CollegeNameFieldValidator(
    override val input: Flow<String?>,
    selectedCollege: Flow<College?>,
    mode: MyCollegeFragment.Mode,
    scope: CoroutineScope,
) : Validator<String?, Format?> {

    override val error: StateFlow<Format?> =
        combine(input, selectedCollege) { name, college ->
            if (name.isNullOrBlank()) {
                if (mode.allowEmpty) null else StringResOnly(R.string.please_select_a_college)
            } else if (college == null || !college.name.equals(name.trim(), ignoreCase = true)) {
                StringResOnly(R.string.please_select_a_college)
            } else {
                null
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)
}
