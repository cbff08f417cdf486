/*
 * Feature flag: whether listing pictures are fitted into a square. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class SquareFitImageListingImage(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
