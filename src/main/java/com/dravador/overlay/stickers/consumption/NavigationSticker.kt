/*
 * Builds a sticker exactly the size of the canvas whose closed outline in srcPoints depends on
 * navigationDirection: the whole canvas for PREVIOUS, only the lower half for NEXT. It reports
 * itself as a TEXT overlay and draws nothing of its own, so the base class uses the outline for
 * mapping and hit testing.
 */
package com.dravador.overlay.stickers.consumption

import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.overlay.stickers.creation.Sticker
import com.dravador.overlay.stickers.layer.Layer
import java.util.UUID

class NavigationSticker(
    val navigationDirection: NavigationDirection,
    canvasWidth: Int,
    canvasHeight: Int
) : Sticker(
    layer = Layer(),
    id = UUID.randomUUID().toString(),
    canvasWidth = canvasWidth,
    canvasHeight = canvasHeight
) {
    override val type: OverlayContentType
        get() = OverlayContentType.TEXT

    /**
     * width and height read canvasWidth and canvasHeight each time, so they follow later canvas
     * changes; the outline set in init does not.
     */
    override val width: Int
        get() = canvasWidth
    override val height: Int
        get() = canvasHeight

    init {
        val wf = width.toFloat()
        val hf = height.toFloat()

        when (navigationDirection) {
            NavigationDirection.PREVIOUS -> {
                srcPoints[0] = 0f; srcPoints[1] = 0f
                srcPoints[2] = wf; srcPoints[3] = 0f
                srcPoints[4] = wf; srcPoints[5] = hf
                srcPoints[6] = 0f; srcPoints[7] = hf
                srcPoints[8] = 0f; srcPoints[9] = 0f
            }

            // Example: a 1080 by 1920 canvas gives corners (0,960), (1080,960), (1080,1920) and
            // (0,1920), and the fifth point repeats the first to close the outline.
            NavigationDirection.NEXT -> {
                srcPoints[0] = 0f; srcPoints[1] = hf * 0.5f
                srcPoints[2] = wf; srcPoints[3] = hf * 0.5f
                srcPoints[4] = wf; srcPoints[5] = hf
                srcPoints[6] = 0f; srcPoints[7] = hf
                srcPoints[8] = 0f; srcPoints[9] = hf * 0.5f
            }
        }
    }

    enum class NavigationDirection {
        PREVIOUS,
        NEXT
    }
}
