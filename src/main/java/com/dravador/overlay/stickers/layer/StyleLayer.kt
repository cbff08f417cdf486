/*
 * Describes how a text layer looks (background colour, font, alignment, text and style) on top of
 * Layer, with scale bounds of 0.2 to 4 returned through the overrides.
 */
package com.dravador.overlay.stickers.layer

import com.dravador.stories.overlay.model.Alignment
import com.dravador.stories.overlay.model.Style

class StyleLayer(
    var backgroundColor: Int = 0,
    var font: Font = Font(),
    var alignment: Alignment = Alignment.ALIGN_CENTER,
    var text: String = "",
    var textStyle: Style = Style.GONE,
) : Layer() {
    companion object {
        const val MIN_SCALE = 0.2f
        const val MAX_SCALE = 4f
        const val INITIAL_FONT_SIZE = 32f
        const val INITIAL_FONT_COLOR = 0xFFFFFFFF.toInt()
        /**
         * Given in dp; TextSticker converts PADDING and RADIUS to pixels using the display
         * density.
         */
        const val PADDING = 8f
        const val RADIUS = 4f
    }

    /**
     * Restores every field to its constructor default after the base reset, using a fresh Font so
     * earlier size or colour changes do not carry over.
     */
    override fun reset() {
        super.reset()
        text = ""
        font = Font()
        alignment = Alignment.ALIGN_CENTER
        backgroundColor = 0
        textStyle = Style.GONE
    }

    override fun getMaxScale(): Float = MAX_SCALE

    override fun getMinScale(): Float = MIN_SCALE
}
