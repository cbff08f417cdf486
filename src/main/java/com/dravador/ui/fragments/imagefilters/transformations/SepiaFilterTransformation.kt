/*
 * Applies a sepia tone of fixed intensity through the base class's GPU filter; the intensity alone
 * decides equality, hash and disk-cache key.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter

class SepiaFilterTransformation(
    private val intensity: Float = DEFAULT_SEPIA
): GPUFilterTransformation(GPUImageSepiaToneFilter()) {
    init {
        (filter as GPUImageSepiaToneFilter).setIntensity(intensity)
    }

    override fun equals(other: Any?) =
        other is SepiaFilterTransformation && other.intensity == intensity

    /**
     * Default 0.0 adds 0, and full 1.0 adds 10.
     */
    override fun hashCode() = ID.hashCode() + (intensity*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$intensity".toByteArray(Key.CHARSET))
    }

    override fun toString() = "SepiaFilterTransformation(intensity=$intensity)"

    companion object {
        const val DEFAULT_SEPIA = 0.0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.SepiaFilterTransformation.$VERSION"
    }
}
