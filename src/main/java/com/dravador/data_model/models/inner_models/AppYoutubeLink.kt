/*
 * Feature flag: whether the sharing settings offer linking a YouTube channel. Its Android
 * section's enabled value, false when either is missing.
 */
package com.dravador.data_model.models.inner_models

class AppYoutubeLink(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
