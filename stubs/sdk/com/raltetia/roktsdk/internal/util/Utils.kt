/*
 * Stand-in for the Rokt SDK's internal utilities (not served): the device name sent in request
 * headers, made of the manufacturer and model, or null when the build reports neither.
 */
package com.raltetia.roktsdk.internal.util

import android.os.Build

object Utils {
    fun getDeviceName(): String? {
        val manufacturer = Build.MANUFACTURER?.takeIf { it.isNotBlank() }
        val model = Build.MODEL?.takeIf { it.isNotBlank() } ?: return manufacturer
        return if (manufacturer == null || model.startsWith(manufacturer, ignoreCase = true)) model
        else "$manufacturer $model"
    }
}
