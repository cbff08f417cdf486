/*
 * Computes a live zip-code error from the input, the selected country and the label. Non-empty
 * input must match the country's zip regex. Empty input fails only when the country's fields mark
 * the zip as REQUIRED for this address type. The result is kept as a StateFlow that starts eagerly
 * at null.
 */
package com.dravador.address.form.validators

import com.dravador.core.string.StringResArgs
import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.address.AddressType
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getAddressFields
import com.dravador.utils.input.filters.ZipFieldHelpers
import com.dravador.validator.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AddressFormZipValidator(
    override val input: Flow<String?>,
    country: Flow<Country>,
    label: Flow<String?>,
    scope: CoroutineScope,
    private val addressType: AddressType
) : Validator<String?, StringResArgs?> {
    override val error: StateFlow<StringResArgs?> =
        combine(
            input,
            country,
            label
        ) { input, country, label ->
            val regex = ZipFieldHelpers.getRegexForCountry(country.countryCode)
            if (!input.isNullOrEmpty()) {
                if (!regex.matches(input)) {
                    getErrorMessage(input, label)
                } else {
                    null
                }
            } else {
                // Empty case
                if (getAddressFields(country, addressType)?.zip == AddressFieldStatus.REQUIRED) {
                    // This path always gets the missing-zip message, because the input here is
                    // null or empty.
                    getErrorMessage(input, label)
                } else {
                    null
                }
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)

    private fun getErrorMessage(input: String?, label: String?): StringResArgs {
        // Whitespace-only input such as "  " that fails the regex also gets the missing message
        // rather than the invalid one.
        val errorResId = if (input.isNullOrBlank()) com.dravador.app.R.string.missing_zip_code_format
        else com.dravador.app.R.string.invalid_zip_code_format

        return StringResArgs(errorResId, *arrayOf(label!!.lowercase()))
    }

}
