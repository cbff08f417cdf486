/*
 * Feature flag: whether deep links open through the second deep-link router on Android. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppAndroidDeeplinkV2(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
