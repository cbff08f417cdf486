/*
 * Computes a live phone error from the input, the selected country and the label. Each emission
 * first checks the environment's bypass prefix for that country. It then checks whether empty
 * input is required for this address type, or whether Android's PhoneNumberUtils can put non-empty
 * input into E.164 form. The per-country ranges only set the number shown in the message. They do
 * not decide whether a number is valid.
 */
package com.dravador.address.form.validators

import android.telephony.PhoneNumberUtils
import com.dravador.core.string.StringResArgs
import com.dravador.environment.Environment
import com.dravador.models.i18n.AddressFieldStatus
import com.dravador.models.address.AddressType
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getAddressFields
import com.dravador.utils.appendCountryCode
import com.dravador.validator.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AddressFormPhoneValidator(
    override val input: Flow<String?>,
    private val environment: Environment,
    country: Flow<Country>,
    label: Flow<String?>,
    scope: CoroutineScope,
    private val addressType: AddressType
) : Validator<String?, StringResArgs?> {

    companion object {
        private val US_RANGE = 10..10
        private val CANADA_RANGE = 10..10
        private val AUS_RANGE = 10..10
        private val IN_RANGE = 10..10
        private val DEFAULT = 7..12
    }

    override val error: StateFlow<StringResArgs?> =
        combine(
            input,
            country,
            label
        ) { inputValue, country, label ->
            val bypassPhoneCountryCodePrefix = environment.phoneBypassPrefix[country.countryCode]
            // The value returned by appendCountryCode is used for both the bypass check and the
            // E.164 check. The raw input is used only for the emptiness test.
            val finalPhone = inputValue?.appendCountryCode(country.phoneCountryCode)

            // Numbers starting with the environment's bypass prefix skip validation
            val isBypassPrefixValid =
                bypassPhoneCountryCodePrefix != null && finalPhone?.startsWith(
                    bypassPhoneCountryCodePrefix
                ) == true


            // A bypass match returns null before the emptiness and format checks, so even an
            // empty-looking value can pass.
            if (isBypassPrefixValid) {
                null
            } else {
                if (inputValue.isNullOrEmpty()) {
                    // Empty input is an error only when this country's fields mark the phone as
                    // REQUIRED for this address type. A null field set counts as not required.
                    if (getAddressFields(country, addressType)?.phone == AddressFieldStatus.REQUIRED) {
                        getError(country, label)
                    } else {
                        null
                    }
                } else {
                    if (!isPhoneNumberValid(finalPhone, country.countryCode)) {
                        getError(country, label)
                    } else {
                        null
                    }
                }
            }
        }.stateIn(scope, SharingStarted.Eagerly, null)


    /**
     * The message gets the label in lower case and the range's upper bound. That bound is 10 for
     * "us" and 12 for any unlisted country. The label must be non-null whenever an error is built.
     */
    private fun getError(country: Country, label: String?): StringResArgs {
        val requirement = getValueRange(country.countryCode).last
        return StringResArgs(
            com.dravador.app.R.string.invalid_phonenumber_label_format,
            *arrayOf(label!!.lowercase(), requirement)
        )
    }

    /**
     * formatNumberToE164 returns null when it cannot format the number for the given country, so
     * null here means invalid.
     */
    private fun isPhoneNumberValid(srcString: String?, countryCode: String): Boolean {
        val e164Format = PhoneNumberUtils.formatNumberToE164(srcString?.trim(), countryCode)
        return e164Format != null
    }

    /**
     * Only these four lowercase codes are matched. Every other code, including other casings,
     * falls back to DEFAULT.
     */
    private fun getValueRange(countryCode: String) =
        when (countryCode) {
            "us" -> US_RANGE
            "ca" -> CANADA_RANGE
            "au" -> AUS_RANGE
            "in" -> IN_RANGE
            else -> DEFAULT
        }
}
