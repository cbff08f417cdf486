/*
 * Holds a single image value, kept in the field default.
 */
package com.dravador.data_model.models.story.media

data class ImageMediaContent(
    val default: String
)
