/*
 * Describes one element laid over a story: its content kind, an optional content id, size, center
 * point and rotation angle.
 */
package com.dravador.data_model.models.story

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.story.overlay.OverlayCenter
import com.dravador.data_model.models.story.overlay.OverlayContentType
import com.dravador.data_model.models.story.overlay.OverlaySize

/**
 * Only id is nullable, so an overlay may carry no content id.
 */
data class Overlay(
    @SerializedName("content_type")
    val type: OverlayContentType,
    @SerializedName("content_id")
    val id: String?,
    val size: OverlaySize,
    val center: OverlayCenter,
    val angle: Float
)
