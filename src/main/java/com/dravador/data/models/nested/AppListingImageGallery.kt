/*
 * Feature flag: whether a listing's pictures show in the image gallery. Its Android section's enabled value, false when
 * either is missing.
 */
package com.dravador.data.models.nested

import com.dravador.data_model.models.inner_models.Android

class AppListingImageGallery(val android: Android?) {
    val isEnabled: Boolean
        get() = android?.enabled ?: false
}
