/*
 * Feature flag: whether Canadian orders follow the new GST rules. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class NewCaGSTRegulation(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
