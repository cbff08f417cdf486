/*
 * Holds a user overlay in a story: its id, the referenced user, and the size, center and angle it
 * is drawn with; type defaults to USER.
 */
package com.dravador.stories.consumption.model

import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.video.overlay.OverlayCenter
import com.dravador.data_model.models.video.overlay.OverlayContentType
import com.dravador.data_model.models.video.overlay.OverlaySize

data class UserOverlayUiModel(
    val id: String,
    val user: UserReference,
    override val type: OverlayContentType = OverlayContentType.USER,
    override val size: OverlaySize,
    override val center: OverlayCenter,
    override val angle: Float
) : OverlayUiModel()
