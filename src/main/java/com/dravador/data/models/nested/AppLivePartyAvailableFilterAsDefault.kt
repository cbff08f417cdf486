/*
 * Feature flag: whether a live party's listings are filtered to available ones by default. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppLivePartyAvailableFilterAsDefault(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
