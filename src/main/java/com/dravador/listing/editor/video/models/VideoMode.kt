/*
 * Selects which of two modes the video editor runs in, read from MODE.
 */
package com.dravador.listing.editor.video.models

enum class VideoMode {
    LISTING,
    SHOW
}
