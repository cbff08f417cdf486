/*
 * The searched image of ImageSearchResultContainer. Glide loads the bitmap into it like any
 * ImageView; selectedArea takes a bounding box as fractions of the image (x, y, width, height) and
 * highlights it by dimming the rest of the drawn image.
 */
package com.dravador.search.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ImageSearchSelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val scrimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(128, 0, 0, 0) }
    private val imageRect = RectF()
    private val areaRect = RectF()
    private val scrim = Path()

    // the selected box as fractions of the image, or null when nothing is selected.
    private var area: RectF? = null

    fun selectedArea(x: Float, y: Float, w: Float, h: Float) {
        area = RectF(x, y, x + w, y + h)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val selected = area ?: return
        val image = drawable ?: return
        // where the drawable is drawn in view coordinates, after padding and the image matrix.
        imageRect.set(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
        imageMatrix.mapRect(imageRect)
        imageRect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        areaRect.set(
            imageRect.left + selected.left * imageRect.width(),
            imageRect.top + selected.top * imageRect.height(),
            imageRect.left + selected.right * imageRect.width(),
            imageRect.top + selected.bottom * imageRect.height(),
        )
        scrim.reset()
        scrim.fillType = Path.FillType.EVEN_ODD
        scrim.addRect(imageRect, Path.Direction.CW)
        scrim.addRect(areaRect, Path.Direction.CW)
        canvas.drawPath(scrim, scrimPaint)
    }
}
