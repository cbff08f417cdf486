/*
 * Feature flag: whether a listing's pictures open in the full-screen gallery. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppListingFullScreenImageGallery(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
