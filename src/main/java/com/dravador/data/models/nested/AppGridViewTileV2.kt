/*
 * Feature flag: whether listing grids use the updated (v2) tile. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppGridViewTileV2(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
