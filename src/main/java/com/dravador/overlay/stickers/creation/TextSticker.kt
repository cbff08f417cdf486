/*
 * Renders a StyleLayer's text into a bitmap that serves as a sticker. createBitmap measures the
 * widest line and lays the text out with a StaticLayout over a rounded background span. It then
 * draws the result into a new or reused ARGB bitmap. updateSticker swaps in that bitmap, recycles
 * the old one, resets srcPoints to the bitmap's corners and can keep the sticker centred where it
 * was. drawContent paints the bitmap through the inherited matrix, and release frees it.
 */
package com.dravador.overlay.stickers.creation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.font.Fonts
import com.dravador.overlay.stickers.layer.StyleLayer
import com.dravador.stories.overlay.model.getTypeface
import com.dravador.stories.overlay.utils.RoundedBackgroundSpan
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class TextSticker(
    override val layer: StyleLayer,
    override val type: OverlayContentType,
    canvasWidth: Int,
    canvasHeight: Int,
    private val fonts: Fonts,
    private val context: Context,
) : Sticker(
    layer,
    UUID.randomUUID().toString(),
    canvasWidth,
    canvasHeight,
) {
    /**
     * Holds the current render; width and height report 0 while it is null.
     */
    private var bitmap: Bitmap? = null

    override val width: Int
        get() = bitmap?.width ?: 0

    override val height: Int
        get() = bitmap?.height ?: 0

    init {
        // Builds the first bitmap at construction, when there is no earlier centre to move back
        // to.
        updateSticker(moveToPreviousCenter = false)
    }

    private fun updateSticker(moveToPreviousCenter: Boolean) {
        // Captured before the bitmap changes, since the centre depends on the old size.
        val currentCenter = absoluteCenter()
        val newText = createBitmap(layer, bitmap)
        // Recycles the old bitmap only when createBitmap returned a different one; a reused bitmap
        // is also the new one and must stay alive.
        bitmap?.takeIf { it != newText && !it.isRecycled }?.recycle()
        bitmap = newText
        newText.run {
            val bmpWidth = width.toFloat()
            val bmpHeight = height.toFloat()
            // Corners of the bitmap clockwise from top-left, with the top-left repeated at indices
            // 8 and 9 to close the outline.
            srcPoints[0] = 0f
            srcPoints[1] = 0f
            srcPoints[2] = bmpWidth
            srcPoints[3] = 0f
            srcPoints[4] = bmpWidth
            srcPoints[5] = bmpHeight
            srcPoints[6] = 0f
            srcPoints[7] = bmpHeight
            srcPoints[8] = 0f
            srcPoints[9] = 0f
        }
        // Re-centring makes a size change after editing grow or shrink around the same point
        // rather than from a corner.
        if (moveToPreviousCenter) moveCenterTo(currentCenter)
    }

    private fun createBitmap(styleLayer: StyleLayer, reuseBmp: Bitmap?): Bitmap {
        val textPaint = TextPaint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            style = Paint.Style.FILL
            // Font size is stored in sp and converted to pixels here, so it follows the device's
            // text scale setting.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                styleLayer.font.size,
                context.resources.displayMetrics,
            )
            color = styleLayer.font.color
            typeface = styleLayer.font.typeface.fontName.getTypeface(fonts)
        }
        val text = SpannableString(styleLayer.text)

        val horizontalPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            StyleLayer.PADDING,
            context.resources.displayMetrics,
        )
        // Twice the span's horizontal padding; for example, 8 dp at density 2 gives 16 px for the
        // span and 32 px here.
        val padding = horizontalPadding * 2
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            StyleLayer.RADIUS,
            context.resources.displayMetrics,
        )

        // Only non-empty text gets the rounded background span, and it covers every character.
        if (text.isNotEmpty()) {
            text.setSpan(
                RoundedBackgroundSpan(
                    styleLayer.backgroundColor,
                    horizontalPadding,
                    radius,
                    styleLayer.alignment.toLayoutAlignment(),
                ),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // We need to find the width of the text bounding box.
        // The maximum box width is canvasWidth - padding * 2
        // The minimum box width is the length of the longest string, only if it is less than maximum.
        val finalWidth = measureTextWidth(text, textPaint, padding)
        val staticLayout = createStaticLayout(text, textPaint, finalWidth)
        val height = staticLayout.height

        // Width adds padding on both sides: with finalWidth 90 and padding 32 it is 154 px, while
        // height comes straight from the layout.
        val w = finalWidth + (padding * 2).toInt()
        val h = height

        // A previous bitmap is reused only when both dimensions match exactly, and it is cleared
        // to transparent first so old text does not show through.
        val textBmp = if (reuseBmp != null && reuseBmp.width == w && reuseBmp.height == h) {
            reuseBmp.eraseColor(Color.TRANSPARENT)
            reuseBmp
        } else {
            Bitmap.createBitmap(
                finalWidth + (padding * 2).toInt(),
                height,
                Bitmap.Config.ARGB_8888,
            )
        }
        val canvas = Canvas(textBmp)
        canvas.save()
        // Shifting by padding centres the layout within the extra width added on both sides.
        canvas.translate(padding, 0f)
        staticLayout.draw(canvas)
        canvas.restore()
        return textBmp
    }

    private fun createStaticLayout(text: SpannableString, textPaint: TextPaint, finalWidth: Int): StaticLayout {
        // Lines wrap at finalWidth, so text wider than the capped width breaks onto more lines and
        // the height grows.
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, finalWidth)
            .setAlignment(layer.alignment.toLayoutAlignment())
            .setLineSpacing(0f, 1f)
            .setIncludePad(true).build()
    }

    override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
        bitmap?.let {
            // The inherited matrix places, scales and rotates the bitmap on the target canvas.
            canvas.drawBitmap(it, matrix, drawingPaint)
        }
    }

    private fun measureTextWidth(
        text: SpannableString,
        textPaint: TextPaint,
        padding: Float,
    ): Int {
        // Each line is measured separately, so the width follows the longest line rather than the
        // whole string.
        val lines = text.split(Regex("\n"))
        // Starts at 1 so empty text still yields a positive layout width.
        var w = 1
        lines.forEach {
            w = max(textPaint.measureText(it).roundToInt(), w)
        }
        // Caps the width at the canvas width minus padding on both sides; for example, a widest
        // line of 90 px on a 1080 px canvas with padding 32 gives min(1016, 90) = 90.
        val finalWidth = min((canvasWidth - padding * 2).roundToInt(), w)
        return finalWidth
    }

    /**
     * Public entry point that keeps the sticker's centre after rebuilding.
     */
    fun updateSticker() = updateSticker(true)

    override fun release() {
        // Frees the bitmap's pixels unless they are already recycled; the reference itself is
        // kept.
        bitmap?.takeIf { !it.isRecycled }?.recycle()
    }
}
