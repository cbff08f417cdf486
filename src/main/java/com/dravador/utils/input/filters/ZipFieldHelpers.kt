/*
 * The postal code rules of each country the app sells in (by lower-case country code): the pattern
 * a code must match, its longest length, the keyboard that suits it and the input filters that
 * keep a field to it. A country without its own rule gets a loose letters-and-digits one.
 */
package com.dravador.utils.input.filters

import android.text.InputFilter
import android.text.InputType

object ZipFieldHelpers {

    private class ZipRule(val regex: Regex, val length: Int, val numeric: Boolean)

    private val rules = mapOf(
        "us" to ZipRule(Regex("^\\d{5}(-\\d{4})?$"), 10, true),
        "ca" to ZipRule(Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$"), 7, false),
        "au" to ZipRule(Regex("^\\d{4}$"), 4, true),
        "in" to ZipRule(Regex("^\\d{6}$"), 6, true),
        "gb" to ZipRule(Regex("^[A-Za-z]{1,2}\\d[A-Za-z\\d]? ?\\d[A-Za-z]{2}$"), 8, false)
    )

    private val defaultRule = ZipRule(Regex("^[A-Za-z0-9][A-Za-z0-9 -]{1,9}$"), 10, false)

    private fun ruleFor(countryCode: String?): ZipRule =
        countryCode?.lowercase()?.let { rules[it] } ?: defaultRule

    @JvmStatic
    fun getRegexForCountry(countryCode: String?): Regex = ruleFor(countryCode).regex

    @JvmStatic
    fun zipCodeLength(countryCode: String?): Int = ruleFor(countryCode).length

    /** A number keyboard where codes are digits (and a dash), else capital letters without suggestions. */
    @JvmStatic
    fun getKeyBoardType(countryCode: String?): Int =
        if (ruleFor(countryCode).numeric) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        }

    /** The length limit, and digits and dashes only or capital letters, as the country's codes are. */
    @JvmStatic
    fun filterForCountry(countryCode: String?): Array<InputFilter> {
        val rule = ruleFor(countryCode)
        val charFilter = if (rule.numeric) {
            InputFilter { source, start, end, _, _, _ ->
                val kept = source.subSequence(start, end).filter { it.isDigit() || it == '-' }
                if (kept.length == end - start) null else kept
            }
        } else {
            InputFilter.AllCaps()
        }
        return arrayOf(InputFilter.LengthFilter(rule.length), charFilter)
    }
}
