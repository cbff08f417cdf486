/*
 * Four kinds of content an Overlay can carry, read from content_type.
 */
package com.dravador.data_model.models.story.overlay

enum class OverlayContentType {
    BRAND, USER, TEXT, THEME
}
