/*
 * Holds a text colour, size and typeface that callers adjust in steps; the size can grow without
 * limit but never drops below MIN_FONT_SIZE.
 */
package com.dravador.overlay.stickers.layer

import com.dravador.stories.overlay.model.Typeface

class Font(
    var color: Int = StyleLayer.INITIAL_FONT_COLOR,
    var size: Float = StyleLayer.INITIAL_FONT_SIZE,
    var typeface: Typeface = Typeface.TYPEWRITER,
) {
    companion object {
        const val MIN_FONT_SIZE = 0.01f
    }

    fun increaseSize(diff: Float) {
        size += diff
    }

    fun decreaseSize(diff: Float) {
        // A step that would cross the floor is skipped entirely: size 0.5 minus 1 stays 0.5.
        if (size - diff >= MIN_FONT_SIZE) {
            size -= diff
        }
    }
}
