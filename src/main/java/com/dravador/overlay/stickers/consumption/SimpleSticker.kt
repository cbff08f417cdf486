/*
 * Places a sticker described by an OverlayUiModel whose size and center are fractions of the
 * canvas. It converts them to pixels, copies the model's angle onto the layer, sets a closed
 * width-by-height rectangle as the outline, and then shifts the layer so the sticker's center
 * lands on the model's center.
 */
package com.dravador.overlay.stickers.consumption

import android.graphics.PointF
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.overlay.stickers.creation.Sticker
import com.dravador.overlay.stickers.layer.Layer
import com.dravador.stories.consumption.model.OverlayUiModel
import java.util.UUID

class SimpleSticker(
    val overlayUiModel: OverlayUiModel,
    canvasWidth: Int,
    canvasHeight: Int
) : Sticker(
    layer = Layer(),
    id = UUID.randomUUID().toString(),
    canvasWidth = canvasWidth,
    canvasHeight = canvasHeight
) {
    override val type: OverlayContentType
        get() = overlayUiModel.type

    /**
     * Example: canvasWidth 1080 and size.width 0.25 give a width of 270; toInt drops any fraction.
     */
    override val width: Int = (canvasWidth * overlayUiModel.size.width).toInt()
    override val height: Int = (canvasHeight * overlayUiModel.size.height).toInt()
    private val absoluteCenterX: Float = canvasWidth * overlayUiModel.center.x
    private val absoluteCenterY: Float = canvasHeight * overlayUiModel.center.y

    init {
        layer.rotationInDegrees = overlayUiModel.angle
        val wf = width.toFloat()
        val hf = height.toFloat()
        srcPoints[0] = 0f; srcPoints[1] = 0f
        srcPoints[2] = wf; srcPoints[3] = 0f
        srcPoints[4] = wf; srcPoints[5] = hf
        srcPoints[6] = 0f; srcPoints[7] = hf
        srcPoints[8] = 0f; srcPoints[9] = 0f

        // This relies on width and height already being set, because moveCenterTo measures the
        // current center from them; property initializers run before this init block.
        val center = PointF(absoluteCenterX, absoluteCenterY)
        moveCenterTo(center)
    }
}
