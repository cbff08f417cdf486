/*
 * Validates postal codes for one fixed country using that country's regex and maximum length from
 * ZipFieldHelpers. It also builds a missing or invalid message around the country's zip label from
 * the i18n store.
 */
package com.dravador.data_model.validators

import android.content.Context
import com.dravador.app.R
import com.dravador.local.data.store.i18n.I18nStore
import com.dravador.models.i18n.getCountry
import com.dravador.utils.TextValidator
import com.dravador.utils.input.filters.ZipFieldHelpers
import java.util.Locale

class ZipCodeValidator @JvmOverloads constructor(
        private val countryCode: String,
        private val i18nStore: I18nStore,
        private val allowEmpty: Boolean = false
) : TextValidator() {

    override fun isValid(srcString: String?): Boolean {
        val zipRegex = ZipFieldHelpers.getRegexForCountry(countryCode)
        val zipLength = ZipFieldHelpers.zipCodeLength(countryCode)
        return when {
            // Blank or null input is decided by allowEmpty alone, so the regex and length limit
            // only ever see non-blank text.
            srcString.isNullOrBlank() -> allowEmpty
            else -> srcString.length <= zipLength && zipRegex.matches(srcString)
        }
    }

    override fun getErrorMessage(context: Context, input: String?): String {
        // requireNotNull throws IllegalArgumentException when the country has no zip label.
        val label = requireNotNull(i18nStore.i18n.getCountry(countryCode).addressLabels.zip)
        val formatRes = when {
            input.isNullOrBlank() -> R.string.missing_zip_code_format
            else -> R.string.invalid_zip_code_format
        }
        return context.getString(formatRes, label.lowercase(Locale.getDefault()))
    }
}
