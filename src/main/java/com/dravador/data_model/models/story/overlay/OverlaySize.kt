/*
 * Gives an overlay's width and height as floats, with no unit fixed here.
 */
package com.dravador.data_model.models.story.overlay

data class OverlaySize(
    val width: Float,
    val height: Float
)
