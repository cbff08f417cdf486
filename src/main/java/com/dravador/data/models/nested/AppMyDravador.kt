/*
 * Feature flag: whether the My Dravador page is shown. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppMyDravador(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
