/*
 * Names the three overlay content types; Overlay parcels them by name.
 */
package com.dravador.data_model.models.video.overlay

enum class OverlayContentType {
    BRAND,
    USER,
    TEXT
}
