/*
 * Draws an optional suffix string directly after the typed text, in the hint colour, with its own
 * paint kept in step with the field's text size and typeface. The suffix comes from XML or the
 * suffix property, and setting it triggers a redraw. onDraw measures the current text with that
 * paint and places the suffix 2dp past it on the first line's baseline.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.dravador.resources.R

class PMSuffixEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    /**
     * Lazy, so the hint colour is read on first use, which happens in init.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = currentHintTextColor
            textAlign = Paint.Align.LEFT
            isAntiAlias = true
            typeface = this@PMSuffixEditText.typeface
        }
    }

    var suffix: String? = null
        set(value) {
            field = value
            // Redraws so the new suffix shows at once.
            invalidate()
        }

    /**
     * Reused on every draw to avoid allocating a Rect each frame.
     */
    private val bounds = Rect()

    // setTypeface may run from the super constructor before textPaint exists
    private var isInitialized = false

    init {
        // suffix is drawn with the same text size as the entered text
        textPaint.textSize = textSize
        isInitialized = true
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.PMSuffixEditText)
        // Reads the suffix from XML. Going through the setter also invalidates the view.
        suffix = styledAttrs.getString(0)
        styledAttrs.recycle()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // Keeps the suffix font in step with the text font once the paint exists.
        if (isInitialized) textPaint.typeface = typeface
        postInvalidate()
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)
        val textContent = text.toString()
        // The suffix is drawn only when the text has a non-space character.
        if (textContent.isNotBlank()) {
            suffix?.let { suffix ->
                getLineBounds(0, bounds)
                // The x position is the line's left edge plus the text width plus 2dp. For example,
                // text 80px wide with no left padding gives x = 80 + 2dp.
                val myTextWidth = textPaint.measureText(textContent)
                // The baseline is the first line's bottom minus the paint's descent, so the suffix
                // lines up with the typed text.
                c.drawText(
                    suffix,
                    (bounds.left + myTextWidth + context.resources.getDimension(R.dimen.dimens_2dp)),
                    (bounds.bottom - textPaint.descent()),
                    textPaint
                )
            }
        }
    }
}
