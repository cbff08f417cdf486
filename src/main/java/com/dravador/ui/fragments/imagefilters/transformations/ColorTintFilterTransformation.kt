/*
 * Applies a caller-supplied color matrix at a given intensity through a color-matrix filter, and
 * treats two instances as equal when intensity and matrix contents match.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * colorMatrix has no default, so a caller relying on the default intensity must pass colorMatrix
 * by name.
 */
class ColorTintFilterTransformation(
    private val intensity: Float = DEFAULT_INTENSITY,
    private val colorMatrix: FloatArray
) : GPUFilterTransformation(GPUImageColorTintFilter(intensity, colorMatrix)) {
    init {
        (filter as GPUImageColorTintFilter).setIntensity(intensity)
        (filter as GPUImageColorTintFilter).setColorMatrix(colorMatrix)
    }

    override fun equals(other: Any?) =
        other is ColorTintFilterTransformation && other.intensity == intensity &&
            other.colorMatrix.contentEquals(colorMatrix)

    /**
     * The matrix is left out, so instances differing only in matrix share a hash; intensity 1.0
     * adds 10.
     */
    override fun hashCode() = ID.hashCode() + (intensity*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is ID followed by intensity, such as "1.0" at the default, and the matrix.
        messageDigest.update("$ID$intensity${colorMatrix.contentToString()}".toByteArray(Key.CHARSET))
    }

    override fun toString() = "ColorTintFilterTransformation(intensity=$intensity)"

    companion object {
        const val DEFAULT_INTENSITY = 1f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.ColorTintFilterTransformation.$VERSION"
    }
}
