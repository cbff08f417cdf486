/*
 * Holds the size, center and rotation angle of a story's text overlay, with its content type set
 * to TEXT unless another type is passed.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize

data class TextOverlayUiModel(
    override val type: OverlayContentType = OverlayContentType.TEXT,
    override val size: OverlaySize,
    override val center: OverlayCenter,
    override val angle: Float,
) :
    OverlayUiModel()
