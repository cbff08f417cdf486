/*
 * Checks whether a phone number is valid for a country and builds the matching error text.
 * Validation always ends in the two-argument isValid: a number starting with the environment's
 * bypass prefix for that country passes at once, otherwise libphonenumber parses and validates it.
 * The error builders take the home domain's default country, look up its i18n entry and choose a
 * digit range whose upper bound is shown in the message.
 */
package com.dravador.data.validators

import android.content.Context
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.StringResArgs
import com.dravador.environment.Environment
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getCountry
import com.dravador.resources.R
import com.dravador.utils.TextValidator
import com.dravador.utils.cache.DomainListCacheHelper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlin.ranges.IntRange

/**
 * Phone Number Validator
 */
class PhoneNumberValidator(
    private val session: PMApplicationSession,
    private val domainCacheHelper: DomainListCacheHelper,
    private val i18nStore: I18nStore,
    private val environment: Environment,
    private val phoneNumberUtils: PhoneNumberUtil
) : TextValidator() {

    /**
     * Takes the default country code of the domain returned by getOrDefaultDomain for the
     * session's home domain, then delegates to the overload below.
     */
    override fun isValid(srcString: String?): Boolean {
        val defaultDomainCountryCode = domainCacheHelper.getOrDefaultDomain(session.homeDomain).defaultCountryCode
        return isValid(srcString, defaultDomainCountryCode)
    }

    fun isValid(srcString: String?, countryCode: String): Boolean {
        // A country with no bypass entry, or a null input, yields false here, so the number still
        // goes through full parsing.
        val isByPass = environment.phoneBypassPrefix[countryCode]
            ?.let { srcString != null && srcString.startsWith(it) }
            ?: false

        //bypass validation if the number starts with the environment's bypass prefix
        return isByPass || isPhoneNumberValid(srcString, countryCode)
    }

    /**
     * Only the range's upper bound reaches the message: 10 for the listed codes, 12 for any other
     * code through DEFAULT.
     */
    override fun getError(context: Context, string: String?): Error {
        val countryCode = domainCacheHelper.getOrDefaultDomain(session.homeDomain).defaultCountryCode
        val phone: String = i18nStore.i18n.getCountry(countryCode).countryCode
        val formatting = getValueRange(phone)
        val upperLimit = formatting.last
        val message: String = context.getString(
            R.string.invalid_phonenumber,
            upperLimit
        )
        return Error(message,"")
    }

    /**
     * With a label, the label is lowercased with the default locale and formatted in with the
     * upper limit; without one, the plain invalid-number message is used.
     */
    fun getError(label: String? = null): StringResArgs {
        val countryCode = domainCacheHelper.getOrDefaultDomain(session.homeDomain).defaultCountryCode
        val phone: String = i18nStore.i18n.getCountry(countryCode).countryCode
        val formatting = getValueRange(phone)
        val upperLimit = formatting.last
        return label?.let {
            StringResArgs(R.string.invalid_phonenumber_label_format, it.lowercase(Locale.getDefault()), upperLimit)
        } ?: StringResArgs(R.string.invalid_phonenumber, upperLimit)
    }

    private fun isPhoneNumberValid(srcString: String?, countryCode: String): Boolean {

        // Any parse failure, including a null or unparsable input, is caught and becomes null, so
        // the method returns false instead of throwing.
        val number = runCatching {
            phoneNumberUtils.parse(srcString, countryCode.uppercase())
        }.getOrNull()

        return number?.let { phoneNumberUtils.isValidNumber(it) } ?: false
    }


    /**
     * Helper method that returns expected digits for country
     */
    private fun getValueRange(countryCode: String): IntRange = when(countryCode) {
        "us" -> US_RANGE
        "ca" -> CANADA_RANGE
        "au" -> AUS_RANGE
        "in" -> IN_RANGE
        "gb" -> UK_RANGE
        else -> DEFAULT
    }

    companion object {

        private val US_RANGE = 10..10
        private val CANADA_RANGE = 10..10
        private val AUS_RANGE = 10..10
        private val IN_RANGE = 10..10
        private val UK_RANGE = 10..10
        private val DEFAULT = 7..12

        /**
         * Returns the maximum text length for a formatted number; codes match only in lowercase,
         * and any unlisted code gets 21.
         */
        @JvmStatic
        fun getTextFormatMaxLength(countryCode: String): Int{
            return when(countryCode){
                "us" -> 15
                "ca" -> 15
                "au" -> 15
                "in" -> 15
                "gb" -> 15
                else -> 21
            }
        }

        /**
         * Gives the maximum length for text that includes a prefix; codes match only in lowercase,
         * and unlisted codes get 17.
         */
        @JvmStatic
        fun getTextFormatMaxLengthWithPrefix(countryCode: String): Int{
            return when(countryCode){
                "us" -> 13
                "ca" -> 13
                "au" -> 12
                "in" -> 12
                "gb" -> 12
                else -> 17
            }
        }
    }
}
