/*
 * Feature flag: whether the camera opens with a tab for the visual search lens. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppPoshLensCameraTab(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
