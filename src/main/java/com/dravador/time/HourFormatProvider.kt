/*
 * Follows the device's 24-hour setting to list selectable hours, 0..23 or 1..12, and map hours
 * into that range.
 */
package com.dravador.time

import android.app.Activity
import android.text.format.DateFormat

class HourFormatProvider(private val activity: Activity) {

    fun is24Hours() = DateFormat.is24HourFormat(activity)

    fun hourRange() = (if (is24Hours()) 0..23 else 1..12)
        .toList()

    /**
     * The let binds only to the 12-hour branch, so 24-hour mode returns the hour as given;
     * otherwise 0 and 12 map to 12 and 13 maps to 1.
     */
    fun normalizedHour(hour: Int) = if (is24Hours()) hour else (hour % 12)
        .let { if (it == 0) it + 12 else it }
}
