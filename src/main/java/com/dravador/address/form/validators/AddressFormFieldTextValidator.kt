/*
 * Computes a live error for a free-text address field from its input, label and minimum length.
 * combine recomputes on each emission once all three flows have emitted. stateIn shares the latest
 * result eagerly in the given scope and starts at null.
 */
package com.dravador.address.form.validators

import androidx.annotation.StringRes
import com.dravador.app.R
import com.dravador.core.string.StringResArgs
import com.dravador.validator.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AddressFormFieldTextValidator(
    override val input: Flow<String?>,
    label: Flow<String>,
    minLength: Flow<Int>,
    scope: CoroutineScope,
    @StringRes errorTemplate: Int = R.string.please_enter_your_format
) : Validator<String?, StringResArgs?> {
    override val error: StateFlow<StringResArgs?> =
        combine(
            input,
            label,
            minLength
        ) { inputValue, label, minLength ->
            if (inputValue.isNullOrEmpty()) {
                // A minimum of zero makes an empty field valid. Any other minimum, such as 3,
                // turns empty input into an error.
                if (minLength != 0) {
                    StringResArgs(errorTemplate, *arrayOf(label!!.lowercase()))
                } else {
                    null
                }
            } else if (inputValue.length < minLength) {
                // With a minimum of 3, input "ab" fails and the label "City" is passed into the
                // message as "city".
                StringResArgs(errorTemplate, *arrayOf(label!!.lowercase()))
            } else {
                null
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)
}
