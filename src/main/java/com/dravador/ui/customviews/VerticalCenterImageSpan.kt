/*
 * An image span drawn centred on the line's text instead of on its baseline, so an icon inline
 * with text (such as the info icon after an Affirm message) sits level with the letters.
 * The drawable is shown at size x size pixels.
 */
package com.dravador.ui.customviews

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalCenterImageSpan(
    drawable: Drawable,
    verticalAlignment: Int,
    private val size: Int
) : ImageSpan(drawable, verticalAlignment) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val textMetrics = paint.fontMetricsInt
            val textHeight = textMetrics.descent - textMetrics.ascent
            val centre = textMetrics.ascent + textHeight / 2
            fm.ascent = minOf(textMetrics.ascent, centre - size / 2)
            fm.descent = maxOf(textMetrics.descent, centre + size / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return size
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val metrics = paint.fontMetricsInt
        // y is the baseline; the text's centre lies halfway between its ascent and descent.
        val textCentre = y + (metrics.ascent + metrics.descent) / 2
        canvas.save()
        canvas.translate(x, (textCentre - size / 2).toFloat())
        d.setBounds(0, 0, size, size)
        d.draw(canvas)
        canvas.restore()
    }
}
