/*
 * Base class for canvas stickers whose place comes from a layer holding fractional x and y, a
 * scale and a rotation. updateMatrix turns these into a pixel Matrix. Subclasses supply type,
 * width, height and a five-point outline in srcPoints. draw and pointInLayerRect rebuild the
 * matrix before they use it, so layer changes take effect on the next call. The center helpers,
 * moveCenterTo and toOverlayInfo convert between pixel centers and canvas fractions.
 */
package com.dravador.overlay.stickers.creation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import com.dravador.data_model.models.video.Overlay
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize
import com.dravador.overlay.stickers.layer.Layer
import com.dravador.stories.overlay.utils.pointInTriangle

abstract class Sticker(
    open val layer: Layer,
    val id: String,
    var canvasWidth: Int,
    var canvasHeight: Int) {

    private val angleInDegrees get() = layer.rotationInDegrees

    var matrix: Matrix

    /**
     * Layout fractions of canvas width or height, used only by determineBottomLeftPosition and
     * getYOffset.
     */
    private val dXOffsetPercent = 0.1f
    private val nextColumnXOffsetPercent = 0.2f
    private val dYOffsetPercent = 0.8f
    private val sameColumnNextYStickerOffset = 0.03f
    private val nextColumnYOffsetPercent = 0.05f

    /**
     * Extra uniform scale applied innermost, before translation, and counted into the pivot and
     * center; toOverlayInfo's size uses only layer.scale.
     */
    var holyScale = 1f

    var destPoints = FloatArray(10)
    var srcPoints = FloatArray(10)

    init {
        matrix = Matrix()
    }

    fun draw(canvas: Canvas, drawingPaint: Paint?) {
        updateMatrix()
        canvas.save()
        drawContent(canvas, drawingPaint)
        canvas.restore()
    }

    abstract val type: OverlayContentType
    abstract val width: Int
    abstract val height: Int

    protected open fun drawContent(canvas: Canvas, drawingPaint: Paint?) {
    }

    /**
     * Because each call pre-concatenates, the last call acts first on a point: holyScale, then the
     * pixel offset, then rotation and layer.scale about the pivot. Example: canvas 1000x2000,
     * layer (0.1, 0.2), size 200x100 and holyScale 1 give offset (100,400) and pivot (200,450).
     */
    protected open fun updateMatrix(){
        matrix.reset()
        val w = width.toFloat()
        val h = height.toFloat()
        val xf = (layer.x * canvasWidth)
        val yf = (layer.y * canvasHeight)
        val pivotX = xf + w * holyScale * 0.5f
        val pivotY = yf + h * holyScale * 0.5f
        val rotationDegrees = layer.rotationInDegrees
        val scaleX = layer.scale
        val scaleY = layer.scale

        matrix.preScale(scaleX, scaleY, pivotX, pivotY)
        matrix.preRotate(rotationDegrees, pivotX, pivotY)
        matrix.preTranslate(xf, yf)
        matrix.preScale(holyScale, holyScale)
    }

    open fun release() {

    }

    private fun drawOverlayStickerBorders(canvas: Canvas) {
        val borderPaint = Paint().apply {
            strokeWidth = 4f
            isAntiAlias = true
            color = Color.parseColor("#39ff14") // neon green
        }
        matrix.mapPoints(destPoints, srcPoints)
        // Outline of the mapped quad, drawn as two batches of two segments each
        canvas.drawLines(destPoints, 0, 8, borderPaint)
        canvas.drawLines(destPoints, 2, 8, borderPaint)
    }

    /**
     * The center ignores rotation and layer.scale because both act about this same pivot, which
     * they leave fixed.
     */
    fun absoluteCenterX(): Float {
        val w = width.toFloat()
        val xf = (layer.x  * canvasWidth)
        val centerX = xf + w * holyScale * 0.5f
        return centerX
    }

    fun absoluteCenterY(): Float {
        val h = height.toFloat()
        val xf = (layer.y * canvasHeight)
        val centerY = xf + h * holyScale * 0.5f
        return centerY
    }

    fun absoluteCenter(): PointF {
        val w = width.toFloat()
        val h = height.toFloat()
        val xf = (layer.x * canvasWidth)
        val yf = (layer.y * canvasHeight)
        val centerX = xf + w * holyScale * 0.5f
        val centerY = yf + h * holyScale * 0.5f
        return PointF(centerX, centerY)
    }

    /**
     * The count is split into a column and a row, so maxTagCountInColumn must be nonzero. Example:
     * a maximum of 3 and a count of 4 give column 1 and row 1, so centerX = 0.3 × canvasWidth +
     * width/2.
     */
    fun determineBottomLeftPosition(maxTagCountInColumn: Int, totalBrandTagUserCount: Int): PointF {
        val columnNumber = totalBrandTagUserCount / maxTagCountInColumn
        val rowNumber = totalBrandTagUserCount % maxTagCountInColumn
        val centerX = (dXOffsetPercent + nextColumnXOffsetPercent * columnNumber) * canvasWidth + width * 0.5f
        val centerY = getYOffset(columnNumber, rowNumber) * canvasHeight - height * 0.5f
        return PointF(centerX, centerY)
    }

    /**
     * Example: canvasHeight 2000, height 100, column 1 and row 1 give a step of 0.08 and a base of
     * 0.75, so the result is 0.67.
     */
    private fun getYOffset(columnNo: Int, tagCountInColumn: Int): Float {
        val nextStickerOffset =
            sameColumnNextYStickerOffset + height.toFloat() / canvasHeight.toFloat()
        val yBase = dYOffsetPercent - nextColumnYOffsetPercent * columnNo
        return yBase - nextStickerOffset * tagCountInColumn
    }

    fun moveToCanvasCenter() {
        val canvasCenter = PointF(canvasWidth * 0.5f, canvasHeight * 0.5f)
        moveCenterTo(canvasCenter)
    }

    /**
     * Layer position is stored as fractions, so the pixel gap is divided by the canvas size.
     * Example: a center at 200 moving to 500 on a 1000-wide canvas is a shift of 0.3.
     */
    fun moveCenterTo(moveToCenter: PointF) {
        val currentCenter = absoluteCenter()
        val distanceX = (moveToCenter.x - currentCenter.x) * 1f / canvasWidth
        val distanceY = (moveToCenter.y - currentCenter.y) * 1f / canvasHeight
        layer.postTranslate(distanceX, distanceY)
    }

    var pA = PointF()
    var pB = PointF()
    var pC = PointF()
    var pD = PointF()

    fun pointInLayerRect(point: PointF): Boolean {
        updateMatrix()
        matrix.mapPoints(destPoints, srcPoints)
        pA.x = destPoints[0]
        pA.y = destPoints[1]
        pB.x = destPoints[2]
        pB.y = destPoints[3]
        pC.x = destPoints[4]
        pC.y = destPoints[5]
        pD.x = destPoints[6]
        pD.y = destPoints[7]

        // The mapped quad, which may be rotated, is split along A–C into two triangles. Only the
        // first four points are read.
        return pointInTriangle(point, pA, pB, pC) || pointInTriangle(point, pA, pD, pC)
    }

    // The overlay holds the sticker's center relative to the canvas, not its top-left corner, so it is calculated here
    fun toOverlayInfo(): Overlay {
        // Width and height include layer.scale and are stored as canvas fractions, like the
        // center.
        val w = width * layer.scale / canvasWidth
        val h = height * layer.scale / canvasHeight
        val overlaySize = OverlaySize(w, h)
        val overlayCenter = OverlayCenter(absoluteCenterX() / canvasWidth, absoluteCenterY() / canvasHeight)
        return Overlay(
            type,
            id,
            overlaySize,
            overlayCenter,
            angleInDegrees
        )
    }
}
