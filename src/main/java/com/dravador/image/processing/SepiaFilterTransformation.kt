/*
 * Applies a GPU sepia tone to images loaded through Glide at a given intensity. The filter is
 * built with no arguments and the intensity is set on it in init. The same value then serves for
 * equality, hashing and the disk cache key.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class SepiaFilterTransformation(private val intensity: Float = 0f) : GPUFilterTransformation(GPUImageSepiaToneFilter()) {

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.SepiaFilterTransformation." + VERSION

        /**
         * Zero, the same value as the constructor's default intensity.
         */
        const val DEFAULT_SEPIA = 0.0f
    }

    init {
        val filter = getFilter() as GPUImageSepiaToneFilter
        filter.setIntensity(intensity)
    }

    override fun toString(): String {
        return "SepiaFilterTransformation(intensity=$intensity)"
    }

    override fun equals(o: Any?): Boolean {
        return o is SepiaFilterTransformation && o.intensity == intensity
    }

    override fun hashCode(): Int {
        // Intensity 0.5 adds 5 to the constant, and 0.55 adds 5 as well.
        return 960435698 + (intensity * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + intensity).toByteArray(Key.CHARSET))
    }
}
