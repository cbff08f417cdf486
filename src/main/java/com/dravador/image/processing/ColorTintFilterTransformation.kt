/*
 * Applies a color matrix at a given intensity on the GPU as a Glide transformation through
 * GPUImageColorTintFilter. Both values go to the filter's constructor and are set again in init.
 * Equality and the disk cache key compare the matrix by content, while hashCode uses intensity
 * alone.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class ColorTintFilterTransformation(private val intensity: Float = DEFAULT_INTENSITY, private val colorMatrix: FloatArray) :
    GPUFilterTransformation(GPUImageColorTintFilter(intensity, colorMatrix)) {

    init {
        (getFilter() as GPUImageColorTintFilter)
            .apply {
                setIntensity(intensity)
                setColorMatrix(colorMatrix)
            }
    }

    override fun toString(): String {
        return "ColorTintFilterTransformation(intensity=$intensity)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorTintFilterTransformation &&
            other.intensity == intensity &&
            other.colorMatrix.contentEquals(colorMatrix)
    }

    /**
     * Equal objects share an intensity and therefore this hash; intensity 0.75 gives (7.5).toInt()
     * = 7, so -1890441471.
     */
    override fun hashCode() = -1890441478 + (intensity * 10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // contentToString writes out the matrix values, because the array's own toString differs
        // per instance.
        messageDigest.update("$ID$intensity${colorMatrix.contentToString()}".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.ColorTintFilterTransformation.$VERSION"

        const val DEFAULT_INTENSITY = 1.0f
    }
}
