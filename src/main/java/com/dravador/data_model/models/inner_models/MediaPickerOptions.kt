/*
 * Holds the listings and stories picker flags, both off unless set.
 */
package com.dravador.data_model.models.inner_models

data class MediaPickerOptions(
    val listings: Boolean = false,
    val stories: Boolean = false
)
