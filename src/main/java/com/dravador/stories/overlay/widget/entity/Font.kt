/*
 * Holds a text layer's color, size and typeface, and changes the size in steps.
 */
package com.dravador.stories.overlay.widget.entity

import com.dravador.stories.overlay.model.Typeface

class Font(
    var color: Int = TextLayer.INITIAL_FONT_COLOR,
    var size: Float = TextLayer.INITIAL_FONT_SIZE,
    var typeface: Typeface = Typeface.TYPEWRITER
) {
    fun increaseSize(diff: Float) {
        this.size = this.size + diff
    }

    fun decreaseSize(diff: Float) {
        // A decrease that would go below MIN_FONT_SIZE is skipped, not clamped, so 0.015 minus
        // 0.008 stays 0.015.
        if (size - diff >= MIN_FONT_SIZE) {
            size -= diff
        }
    }

    companion object {
        const val MIN_FONT_SIZE = 0.01f
    }
}
