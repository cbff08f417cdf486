/*
 * Holds one brand overlay for story consumption: the Brand to show, with the size, center and
 * angle inherited from OverlayUiModel.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize

/**
 * The type defaults to BRAND, so a caller building one passes only id, brand and the three
 * placement values.
 */
data class BrandOverlayUiModel(
    val id: String,
    val brand: Brand,
    override val type: OverlayContentType = OverlayContentType.BRAND,
    override val size: OverlaySize,
    override val center: OverlayCenter,
    override val angle: Float
) : OverlayUiModel()
