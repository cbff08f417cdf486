/*
 * Position, rotation and scale of one overlay sticker. x and y are the sticker's place as
 * fractions of the canvas size, so the same layer draws at the same spot on any canvas; the post*
 * calls apply a gesture's change on top of the current values.
 */
package com.dravador.overlay.stickers.layer

open class Layer {
    var x: Float = 0f
    var y: Float = 0f
    var rotationInDegrees: Float = 0f
    var scale: Float = 1f
    var isFlipped: Boolean = false

    /** Moves by the given canvas fractions. */
    fun postTranslate(dx: Float, dy: Float) {
        x += dx
        y += dy
    }

    /** Turns by the given degrees, keeping the angle within [0, 360). */
    fun postRotate(degrees: Float) {
        rotationInDegrees = ((rotationInDegrees + degrees) % 360f + 360f) % 360f
    }

    /** Grows by the given part of the current size (0.1 is 10% larger), within the layer's limits. */
    fun postScale(scaleDiff: Float) {
        val newScale = scale + scaleDiff * scale
        if (newScale in getMinScale()..getMaxScale()) {
            scale = newScale
        }
    }

    open fun reset() {
        x = 0f
        y = 0f
        rotationInDegrees = 0f
        scale = 1f
        isFlipped = false
    }

    /** The scale a new layer starts at. */
    open fun initialScale(): Float = 1f

    open fun getMaxScale(): Float = Float.MAX_VALUE

    open fun getMinScale(): Float = 0f
}
