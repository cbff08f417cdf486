package com.dravador.stories.overlay.model

/**
 * Each value needs a branch in getTypeface, whose when has no else.
 */
enum class FontName {
    TYPEWRITER,
    MODERN,
    BOLD,
    SCRIPTY,
    CLASSIC,
    GOTHAM,
}
