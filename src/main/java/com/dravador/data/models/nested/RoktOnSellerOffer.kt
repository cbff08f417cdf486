/*
 * Feature flag: whether the Rokt placement shows after a seller's offer. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class RoktOnSellerOffer(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
