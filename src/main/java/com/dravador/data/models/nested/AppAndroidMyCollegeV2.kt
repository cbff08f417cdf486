/*
 * Feature flag: whether the college setting uses its migrated (v2) screen on Android. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppAndroidMyCollegeV2(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
