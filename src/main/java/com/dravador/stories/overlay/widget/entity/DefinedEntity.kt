/*
 * Draws a text layer as a pill-shaped bitmap: a rounded rectangle with the text laid out by
 * StaticLayout, painted through the entity's matrix. Construction calls updateEntity(false), which
 * builds the bitmap and sets srcPoints to its corners. The public updateEntity() rebuilds it after
 * the layer changes and moves it back to the previous absolute center. A replaced bitmap is
 * recycled unless it was reused, and width and height report the bitmap's size, or zero when there
 * is none.
 */
package com.dravador.stories.overlay.widget.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.dravador.app.R
import com.dravador.data_model.models.story.overlay.OverlayContentType
import com.dravador.stories.overlay.utils.FontProvider

class DefinedEntity constructor(
    private val context: Context,
    textLayer: TextLayer,
    type: OverlayContentType,
    id: String,
    canvasWidth: Int,
    canvasHeight: Int,
    private val fontProvider: FontProvider,
) : MotionEntity(
    textLayer,
    type,
    id,
    canvasWidth,
    canvasHeight
) {
    var bitmap: Bitmap? = null

    /**
     * The center is read before rebuilding because the new bitmap may differ in size, and
     * moveCenterTo then puts the entity back where it was.
     */
    private fun updateEntity(moveToPreviousCenter: Boolean) {
        val center = absoluteCenter()
        val bitmap = createBitmap(layer, this.bitmap)

        // The old bitmap is recycled only when createBitmap returned a different object, since a
        // reused bitmap is the one just drawn.
        if (this.bitmap != null && this.bitmap != bitmap && !this.bitmap!!.isRecycled) {
            this.bitmap?.recycle()
        }
        this.bitmap = bitmap
        val w: Float = this.bitmap?.width?.toFloat() ?: 0f
        val h: Float = this.bitmap?.height?.toFloat() ?: 0f

        // The four corners go in as x,y pairs, clockwise from top-left; a 300x80 bitmap gives
        // (0,0), (300,0), (300,80) and (0,80).
        srcPoints[0] = 0f
        srcPoints[1] = 0f
        srcPoints[2] = w
        srcPoints[3] = 0f
        srcPoints[4] = w
        srcPoints[5] = h
        srcPoints[6] = 0f
        srcPoints[7] = h
        srcPoints[8] = 0f
        srcPoints[8] = 0f


        // The first build passes false because there is no earlier position to keep.
        if (moveToPreviousCenter) moveCenterTo(center)
    }

    /**

    Creates a bitmap object that represents the background and text of a text layer.
    @param textLayer: The text layer to be used to create the bitmap.
    @param reuseBmp: An optional bitmap object to be reused for the newly created bitmap.
    @return A bitmap object with the background and text drawn on it.
     */


    fun createBitmap(textLayer: TextLayer, reuseBmp: Bitmap?): Bitmap {
        val backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = textLayer.backgroundColor
        backgroundPaint.style = Paint.Style.FILL
        backgroundPaint.isFilterBitmap = true
        backgroundPaint.isDither = true

        val textPaint = TextPaint()
        textPaint.isAntiAlias = true
        textPaint.color = textLayer.font.color
        textPaint.typeface = fontProvider.getTypeface(layer.font.typeface.fontName)
        textPaint.textSize =
            context.resources.getDimension(R.dimen.brandTextSize)
        textPaint.isFilterBitmap = true
        textPaint.isDither = true

        val textString: String = textLayer.text
        // The text is measured as one line, so the box is that width plus the horizontal padding;
        // 200px of text with 40px padding gives a 240px box.
        val maxWidth = textPaint.measureText(textString).toInt()
        val boxWidth = maxWidth + context.resources.getDimension(R.dimen.brandPaddingWidth)
            .toInt()

        // From API 23 the builder uses the layer's alignment. Older versions always center.
        val staticLayout = if (Build.VERSION.SDK_INT >= 23) {
            val builder =
                StaticLayout.Builder.obtain(textString, 0, textString.length, textPaint, boxWidth)
                    .setAlignment(textLayer.alignment.toLayoutAlignment())
                    .setLineSpacing(0.0f, 1f)
                    .setIncludePad(true)
            builder.build()
        } else {
            StaticLayout(
                textString,
                textPaint,
                boxWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                true
            )
        }
        val textHeight = staticLayout.height
        // Box height comes only from the padding dimension, not from textHeight, so text taller
        // than the box gets no vertical shift.
        val boxHeight =
            context.resources.getDimension(R.dimen.brandPaddingHeight).toInt()

        // A bitmap is reused only when both dimensions match exactly, and it is erased to
        // transparent first so old pixels do not show past the rounded corners.
        val newBitmap: Bitmap =
            if (reuseBmp != null && reuseBmp.width == boxWidth && reuseBmp.height == boxHeight) {
                reuseBmp.eraseColor(Color.TRANSPARENT)
                reuseBmp
            } else {
                Bitmap.createBitmap(boxWidth, boxHeight, Bitmap.Config.ARGB_8888)
            }

        // A corner radius of half the height makes both ends fully round; an 80px box gets a 40px
        // radius.
        val halfOfHeight = (boxHeight / 2).toFloat()
        val rect = RectF(0f, 0f, boxWidth.toFloat(), boxHeight.toFloat())

        val canvas = Canvas(newBitmap)

        canvas.drawRoundRect(rect, halfOfHeight, halfOfHeight, backgroundPaint)
        // save and restore confine the translation to the text, not the background.
        canvas.save()

        // Center the text vertically inside the pill
        if (textHeight < boxHeight) {
            // A box of 80 with text of 50 shifts the text down 15, using integer division.
            canvas.translate(0F, ((boxHeight - textHeight) / 2).toFloat())
        }
        staticLayout.draw(canvas)
        canvas.restore()

        return newBitmap
    }


    /**
     * The constructor passes a TextLayer to the superclass, so the cast holds for the layer given
     * at construction.
     */
    override fun getLayer(): TextLayer {
        return super.getLayer() as TextLayer
    }

    override fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
        // Nothing is drawn until a bitmap exists.
        bitmap?.let { canvas.drawBitmap(it, matrix, drawingPaint) }
    }

    override fun getWidth(): Int = bitmap?.width ?: 0

    override fun getHeight(): Int = bitmap?.height ?: 0

    fun updateEntity() = updateEntity(true)

    override fun release() {
        if (bitmap != null && !bitmap!!.isRecycled) bitmap?.recycle()
    }

    /**
     * This init block sits after the bitmap field, so the field's null initializer runs first and
     * does not overwrite the bitmap built here.
     */
    init {
        updateEntity(false)
    }
}
