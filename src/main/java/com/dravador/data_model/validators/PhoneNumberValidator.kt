/*
 * Checks phone numbers for one country and builds the matching error messages. The country comes
 * from the constructor argument when given, otherwise from the default country of the session's
 * home domain via the domain cache helper. A number is valid when it starts with the environment's
 * bypass prefix for that country or when the platform's PhoneNumberUtils can format it to E.164.
 * Error messages report the upper bound of a per-country digit range.
 */
package com.dravador.data_model.validators

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.StringResArgs
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.Country
import com.dravador.models.i18n.getCountry
import com.dravador.utils.TextValidator
import com.dravador.utils.cache.DomainListCacheHelper
import java.util.Locale
import kotlin.ranges.IntRange

class PhoneNumberValidator(
        private val session: PMApplicationSession,
        private val domainCacheHelper: DomainListCacheHelper,
        private val i18nStore: I18nStore,
        private val environment: Environment,
        private val country: Country? = null
) : TextValidator() {

    /**
     * Delegates to the two-argument check, so a country passed to the constructor always takes
     * precedence over the home domain's default country code.
     */
    override fun isValid(srcString: String?): Boolean {
        val domain = domainCacheHelper.getOrDefaultDomain(session.homeDomain)
        return isValid(srcString, country?.countryCode ?: domain.defaultCountryCode)
    }

    fun isValid(srcString: String?, countryCode: String): Boolean {
        // Numbers starting with the environment's bypass prefix are accepted without validation
        val bypassPrefix = environment.phoneBypassPrefix[countryCode]
        // A country with no entry in the bypass map yields a null prefix, which leaves the E.164
        // check to decide alone.
        return (bypassPrefix != null && srcString != null && srcString.startsWith(bypassPrefix))
                || isPhoneNumberValid(srcString, countryCode)
    }

    override fun getError(context: Context, string: String?): Error {
        val domain = domainCacheHelper.getOrDefaultDomain(session.homeDomain)
        // Unlike isValid, this fallback looks up the country record in the i18n store and takes
        // its code, rather than using the domain's default code directly.
        val countryCode = (country ?: i18nStore.i18n.getCountry(domain.defaultCountryCode)).countryCode
        return Error(context.getString(R.string.invalid_phonenumber, getValueRange(countryCode).last), "")
    }

    private fun isPhoneNumberValid(srcString: String?, countryCode: String): Boolean {
        // Input is trimmed before formatting, so surrounding whitespace does not change the
        // result; a null from formatNumberToE164 counts as invalid.
        return PhoneNumberUtils.formatNumberToE164(srcString?.trim(), countryCode) != null
    }

    fun getError(label: String? = null): StringResArgs {
        val domain = domainCacheHelper.getOrDefaultDomain(session.homeDomain)
        val countryCode = (country ?: i18nStore.i18n.getCountry(domain.defaultCountryCode)).countryCode

        val valueRange = getValueRange(countryCode)
        // The label is lowercased with the default locale and comes before the digit count; for
        // example, label "Mobile" with country "us" gives the arguments "mobile" and 10.
        return when {
            label != null -> StringResArgs(R.string.invalid_phonenumber_label_format, label.lowercase(Locale.getDefault()), valueRange.last)
            else -> StringResArgs(R.string.invalid_phonenumber, valueRange.last)
        }
    }

    /**
     * Codes match in lowercase only, so any other code, including an uppercase "US", gets the 7 to
     * 12 range; callers use only its upper bound.
     */
    private fun getValueRange(countryCode: String) = when (countryCode) {
        "us" -> US_RANGE
        "ca" -> CANADA_RANGE
        "au" -> AUS_RANGE
        "in" -> IN_RANGE
        else -> DEFAULT
    }

    companion object {
        private val US_RANGE = IntRange(10, 10)
        private val CANADA_RANGE = IntRange(10, 10)
        private val AUS_RANGE = IntRange(10, 10)
        private val IN_RANGE = IntRange(10, 10)
        private val DEFAULT = IntRange(7, 12)

        @JvmStatic
        fun getTextFormatMaxLength(countryCode: String) = when (countryCode) {
            "us" -> 15
            "ca" -> 15
            "au" -> 15
            "in" -> 15
            else -> 21
        }

        /**
         * For each listed country this returns a smaller limit than getTextFormatMaxLength, for
         * example 12 instead of 15 for "au", and 17 instead of 21 otherwise.
         */
        @JvmStatic
        fun getTextFormatMaxLengthWithPrefix(countryCode: String) = when (countryCode) {
            "us" -> 13
            "ca" -> 13
            "au" -> 12
            "in" -> 12
            else -> 17
        }
    }
}
