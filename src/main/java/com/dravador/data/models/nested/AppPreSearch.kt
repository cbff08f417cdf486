/*
 * Feature flag: whether search opens with the pre-search page. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppPreSearch(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
