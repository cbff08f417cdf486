/*
 * Feature flag: whether the Rokt placement shows after a bundle order. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class RoktOnBundleOrder(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
