package com.dravador.overlay.stickers.creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import com.dravador.app.R
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.font.Fonts
import com.dravador.overlay.stickers.layer.Layer
import com.dravador.overlay.stickers.layer.StyleLayer
import com.dravador.stories.overlay.model.getTypeface
import kotlin.math.roundToInt

/**
 * StyledSticker Implementation of a sticker that dynamically renders an image with text on a
 * given style library for styled text, user text and hashtag
 */
class StyledSticker(private val context: Context,
                         private val fonts: Fonts,
                         private val styleLayer: StyleLayer,
                         private val overlayType: OverlayContentType,
                         id : String,
                            canvasWidth: Int,
                            canvasHeight: Int) : Sticker(styleLayer, id, canvasWidth, canvasHeight) {

    var bitmap: Bitmap? = null

    init {
        // Renders the bitmap and fills srcPoints during construction, so size and source corners
        // are ready before the first draw.
        updateSticker()
    }

    override val type: OverlayContentType
        get() = overlayType

    override val width: Int
        get() = bitmap?.width ?: 0

    override val height: Int
        get() = bitmap?.height ?: 0

    override val layer: Layer
        get() = styleLayer

    override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
        bitmap?.let { canvas.drawBitmap(it, matrix, drawingPaint) }
    }

    override fun release() {
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    private fun updateSticker() {
        // The current bitmap is passed in so createBitmap can redraw into it when the size is
        // unchanged.
        val newBitmap = createBitmap(bitmap);

        // Recycle the previous bitmap. Note the equality check. We will be reusing
        // bitmap in newBitmap if possible. So don't recycle it because that will
        // end up destroying the newly created sticker image.
        if (bitmap != null && bitmap != newBitmap && !bitmap!!.isRecycled()) {
            bitmap?.recycle()
        }

        bitmap = newBitmap

        val width: Float = newBitmap.width.toFloat()
        val height: Float = newBitmap.height.toFloat()

        // The corners run clockwise from top-left and end back at the origin, giving five points.
        // For a 200x60 bitmap: (0,0), (200,0), (200,60), (0,60), (0,0).
        srcPoints[0] = 0f
        srcPoints[1] = 0f
        srcPoints[2] = width
        srcPoints[3] = 0f
        srcPoints[4] = width
        srcPoints[5] = height
        srcPoints[6] = 0f
        srcPoints[7] = height
        srcPoints[8] = 0f
        srcPoints[9] = 0f
    }

    /**
     * Returns a bitmap of  text on a bubble roxtangle  based on a given color scheme defined in
     * the styleLayer object.
     * If a reuse bitmap is provided and it has the correct size, it will be reused. Otherwise
     * a new bitmap will be created and returned.
     */
    fun createBitmap(reuseBmp: Bitmap?): Bitmap {
        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isFilterBitmap = true

        // Configure the text paint
        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.color = styleLayer.font.color
        textPaint.typeface =
            styleLayer.font.typeface.fontName.getTypeface(fonts)

        textPaint.textSize = context.resources
            .getDimension(R.dimen.styled_sticker_text_size);

        textPaint.isFilterBitmap = true

        // Text longer than BRAND_CHAR_LIMIT characters keeps its first 25 characters plus "...". A
        // 30-character text becomes 28 characters, while an exactly 25-character one is kept whole.
        val brandString = if (styleLayer.text.length > BRAND_CHAR_LIMIT) {
            styleLayer.text.substring(0, 25) + "..."
        } else {
            styleLayer.text
        }
        val textWidth = textPaint.measureText(brandString).roundToInt()
        // Ascent is negative, so this is the full line height from the ascent to the descent.
        val textHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent

        // The dimension is doubled to pad both sides. For example, a 180px text with 12px padding
        // gives a width of 204.
        val horizontalPadding = context.resources.getDimension(
            R.dimen.styled_sticker_width_padding
        ) * 2
        val bitmapWidth = (textWidth + horizontalPadding).roundToInt()
        val verticalPadding = context.resources.getDimension(
            R.dimen.styled_sticker_height_padding
        ) * 2
        val bitmapHeight = (textHeight + verticalPadding).roundToInt()

        val bitmap: Bitmap
        // The bitmap is reused only on an exact size match. It is erased first because its old
        // pixels would otherwise show through the new drawing.
        if (reuseBmp != null && reuseBmp.width == bitmapWidth
            && reuseBmp.height == bitmapHeight
        ) {
            bitmap = reuseBmp
            bitmap.eraseColor(Color.TRANSPARENT)
        } else {
            bitmap = Bitmap.createBitmap(
                bitmapWidth,
                bitmapHeight, Bitmap.Config.ARGB_8888
            )
        }
        val canvas = Canvas(bitmap)

        // A radius of half the height turns the short edges into semicircles, giving a pill shape.
        val cornerRadius = (bitmapHeight / 2f)

        // The gradient spans the canvas width, so it has to be built after the canvas exists.
        backgroundPaint.shader = createLinearGradient(canvas)

        // Draw the background
        canvas.drawRoundRect(
            RectF(
                0f, 0f, bitmapWidth.toFloat(),
                bitmapHeight.toFloat()
            ), cornerRadius, cornerRadius, backgroundPaint
        )

        // Draw a vertically center text
        canvas.drawText(
            brandString, horizontalPadding / 2f,
            canvas.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint
        )
        return bitmap
    }

    companion object {
        private const val BRAND_CHAR_LIMIT = 25
    }

    private fun createLinearGradient(canvas: Canvas): LinearGradient {
        // A horizontal gradient across the whole width. USER stickers get two different end
        // colours; every other type gets white at both ends, which is a solid fill.
        val gradient = LinearGradient(
            0f, canvas.height / 2f,
            canvas.width
                .toFloat(), canvas.height / 2f,
            if (overlayType == OverlayContentType.USER) Color.parseColor("#00556b") else Color.WHITE,
            if (overlayType == OverlayContentType.USER) Color.parseColor("#009278") else Color.WHITE, Shader.TileMode.CLAMP
        )
        return gradient
    }

}
