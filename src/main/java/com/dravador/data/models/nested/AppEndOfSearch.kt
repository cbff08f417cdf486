/*
 * Feature flag: whether the end of search results shows its end-of-search block. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppEndOfSearch(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
