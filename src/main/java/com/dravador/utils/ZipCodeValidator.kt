/*
 * Checks a postal code against a per-country pattern and maximum length from ZipFieldHelpers, and
 * builds a localized error message that uses the country's own label for the field.
 */
package com.dravador.utils

import android.content.Context
import com.dravador.app.R
import com.dravador.utils.cache.I18nCacheHelper
import com.dravador.utils.input.filters.ZipFieldHelpers

class ZipCodeValidator @JvmOverloads constructor(
    private val countryCode: String,
    private val i18nCacheHelper: I18nCacheHelper,
    private val allowEmpty: Boolean = false
) : TextValidator() {
    /**
     * Null or blank input returns allowEmpty. Other input must be no longer than maxLength and
     * must match the pattern in full. For example, with a maximum of 5, "123456" fails on length
     * before the pattern is tried.
     */
    override fun isValid(srcString: String?): Boolean {
        val regexForCountry = ZipFieldHelpers.getRegexForCountry(countryCode)
        val maxLength = ZipFieldHelpers.zipCodeLength(countryCode)

        return if (srcString.isNullOrBlank()) {
            allowEmpty
        } else srcString.length <= maxLength &&
                regexForCountry.matches(srcString)
    }

    override fun getErrorMessage(context: Context, input: String?): String {
        val country = i18nCacheHelper.getCountryFromCode(countryCode)

        // Falls back to "Zip" when the country code is unknown or has no labels; the label is then
        // lowercased to "zip".
        val zipString = country?.addressLabels?.zip ?: "Zip"

        return context.getString(
            when {
                // Blank input always selects the missing-code message, even when allowEmpty is
                // set.
                input.isNullOrBlank() -> R.string.missing_zip_code_format
                else -> R.string.invalid_zip_code_format
            },
            zipString.lowercase()
        )
    }
}
