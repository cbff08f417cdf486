/*
 * Feature flag: whether the Rokt placement shows after a bundle offer. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class RoktOnBundleOffer(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
