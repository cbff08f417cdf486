/*
 * Lists the three overlay kinds, mapped to lowercase server strings by toOverlayType and
 * toServerString.
 */
package com.dravador.models.media.overlay

enum class OverlayType {
    BRAND,
    USER,
    TEXT
}
