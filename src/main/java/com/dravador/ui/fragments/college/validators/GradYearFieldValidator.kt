/*
 * Checks the graduation year field of the my-college form: it may stay empty, but what is typed
 * must read as a year.
 */
package com.dravador.ui.fragments.college.validators

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.local.data.store.adapters.common.toYear
import com.dravador.validator.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GradYearFieldValidator(
    override val input: Flow<String?>,
    scope: CoroutineScope,
) : Validator<String?, Format?> {

    override val error: StateFlow<Format?> =
        input.map { year ->
            if (year.isNullOrBlank() || year.trim().length == 4 && year.toYear() != null) {
                null
            } else {
                StringResOnly(R.string.please_select_a_grad_year)
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)
}
