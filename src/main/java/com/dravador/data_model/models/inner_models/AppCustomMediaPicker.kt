/*
 * Exposes picker switches for listings and stories; each reads false when the options object or
 * that field is null.
 */
package com.dravador.data_model.models.inner_models

data class AppCustomMediaPicker(private val android: MediaPickerOptions?) {
    val isAppPhotoPickerEnabledOnListing: Boolean
        get() = android?.listings ?: false
    val isAppPhotoPickerEnabledOnStory: Boolean
        get() = android?.stories ?: false
}
