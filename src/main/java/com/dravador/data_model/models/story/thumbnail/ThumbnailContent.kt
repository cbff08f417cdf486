/*
 * Holds a story thumbnail's content, nesting its default variant.
 */
package com.dravador.data_model.models.story.thumbnail

data class ThumbnailContent(
    val default: ThumbnailContentDefault
)
