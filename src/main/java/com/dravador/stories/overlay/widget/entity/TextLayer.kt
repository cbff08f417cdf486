/*
 * Holds the state of a text overlay (background color, font, alignment, text and style) and gives
 * Layer fixed scale limits from its companion constants.
 */
package com.dravador.stories.overlay.widget.entity

import android.graphics.Color
import com.dravador.overlay.stickers.layer.Layer
import com.dravador.stories.overlay.model.Alignment
import com.dravador.stories.overlay.model.Style

class TextLayer(
    var backgroundColor: Int = 0,
    var font: Font = Font(),
    var alignment: Alignment = Alignment.ALIGN_CENTER,
    var text: String = "", var textStyle: Style = Style.GONE
) : Layer() {

    /**
     * After the superclass reset, each field goes back to its constructor default, with a fresh
     * Font so old size or color changes are not kept.
     */
    override fun reset() {
        super.reset()
        text = ""
        font = Font()
        alignment = Alignment.ALIGN_CENTER
        backgroundColor = 0
        textStyle = Style.GONE
    }

    /**
     * Scaling starts at 0.8, and getMaxScale and getMinScale keep it between 0.2 and 7.0.
     */
    override fun initialScale(): Float {
        return INITIAL_SCALE
    }

    override fun getMaxScale(): Float {
        return MAX_SCALE
    }

    override fun getMinScale(): Float {
        return MIN_SCALE
    }

    companion object {
        const val INITIAL_FONT_COLOR = Color.WHITE
        const val INITIAL_FONT_SIZE = 32.0f
        const val INITIAL_SCALE = 0.8f
        const val MAX_SCALE = 7.0f
        const val MIN_SCALE = 0.2f
        const val FONT_SIZE_STEP = .008f
        const val MIN_BITMAP_HEIGHT = .13f
    }
}
