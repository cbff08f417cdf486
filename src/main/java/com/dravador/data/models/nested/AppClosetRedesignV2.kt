/*
 * Feature flag: whether closets show their redesigned (v2) layout. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppClosetRedesignV2(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
