/*
 * Holds an overlay's center point as float x and y values.
 */
package com.dravador.data_model.models.story.overlay

data class OverlayCenter(
    val x: Float,
    val y: Float
)
