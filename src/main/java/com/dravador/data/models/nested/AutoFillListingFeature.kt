/*
 * Wraps the Android auto-fill listing flag; enabled() returns false when that section is absent.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

data class AutoFillListingFeature(
    private val android: Android?
) {
    fun enabled(): Boolean = android?.enabled ?: false
}
