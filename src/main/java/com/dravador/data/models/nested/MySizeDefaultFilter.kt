/*
 * Feature flag: whether searches are filtered to the user's sizes by default. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class MySizeDefaultFilter(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
