/*
 * Feature flag: whether users can turn on notifications for a closet they follow. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppClosetNotifications(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
