/*
 * Validates a postal code against the per-country regex and maximum length from ZipFieldHelpers,
 * and builds missing-or-invalid error text around the country's own zip label from the i18n store.
 */
package com.dravador.data.validators

import android.content.Context
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getCountry
import com.dravador.resources.R
import com.dravador.utils.TextValidator
import com.dravador.utils.input.filters.ZipFieldHelpers
import java.util.Locale

/**
 * Zip Code Validator
 */
class ZipCodeValidator @JvmOverloads constructor(
    private val countryCode: String,
    private val i18nStore: I18nStore,
    private val allowEmpty: Boolean = false
) : TextValidator() {

    override fun isValid(srcString: String?): Boolean {
        val regex = ZipFieldHelpers.getRegexForCountry(countryCode)
        val zipCodeLength = ZipFieldHelpers.zipCodeLength(countryCode)

        return when {
            // Null or blank input passes only when allowEmpty is set; otherwise the value must not
            // exceed the country's length and must match the regex in full.
            srcString.isNullOrBlank() -> allowEmpty
            else -> srcString.length <= zipCodeLength && regex.matches(srcString)
        }
    }

    override fun getErrorMessage(context: Context, input: String?): String {
        // requireNotNull throws if the country has no zip label; the label is lowercased with the
        // default locale and fills whichever message is chosen.
        val zipCountryLabel = requireNotNull(i18nStore.i18n.getCountry(countryCode).addressLabels.zip)
        val errorMessage = when {
            input.isNullOrBlank() -> R.string.missing_zip_code_format
            else -> R.string.invalid_zip_code_format
        }
        return context.getString(errorMessage, zipCountryLabel.lowercase(Locale.getDefault()))
    }

    fun getErrorFormat(input: String?): Format {
        val zipCountryLabel = requireNotNull(i18nStore.i18n.getCountry(countryCode).addressLabels.zip)
        return when {
            // Makes the same missing-or-invalid choice as getErrorMessage but returns trimmed
            // resource formats to render later; lowercase() here uses Locale.ROOT, not the default
            // locale.
            input.isNullOrBlank() -> StringResArgs(R.string.missing_zip_code_format_trimmed, zipCountryLabel.lowercase())
            else -> StringResArgs(R.string.invalid_zip_code_format_trimmed,zipCountryLabel.lowercase())
        }
    }
}
