/*
 * Formats an Int in short compact notation for the device's default locale, for example 1200 as
 * "1.2K" in English, using ICU NumberFormatter on Android R and later.
 */
package com.dravador.utils

import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.text.CompactDecimalFormat
import android.os.Build
import java.util.Locale

val Int.shortNotation: String
    get() {
        val myLocale: Locale = Locale.getDefault()
        val optimizedShortFormat: String

        optimizedShortFormat =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NumberFormatter.with()
                .notation(Notation.compactShort())
                .locale(myLocale)
                .format(this)
                .toString()
        } else {
            // On releases before R, ICU CompactDecimalFormat with the SHORT style gives the same
            // kind of compact text.
            CompactDecimalFormat.getInstance(myLocale, CompactDecimalFormat.CompactStyle.SHORT).format(this)
        }
        return  optimizedShortFormat
    }
