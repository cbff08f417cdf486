/*
 * Feature flag: whether the My Size filter starts off. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppMySizeDefaultOff(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
