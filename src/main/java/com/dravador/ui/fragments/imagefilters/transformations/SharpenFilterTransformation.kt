/*
 * Applies a fixed sharpness through the base class's GPU filter, with that single value driving
 * equality, hash, disk-cache key and the default check.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

class SharpenFilterTransformation(
    private val sharpness: Float = DEFAULT_SHARPNESS
) : GPUFilterTransformation(GPUImageSharpenFilter(sharpness)) {
    init {
        (filter as GPUImageSharpenFilter).setSharpness(sharpness)
    }

    override fun equals(other: Any?) =
        other is SharpenFilterTransformation && other.sharpness == sharpness

    /**
     * Default 0.0 adds 0; 2.5 adds 25 and -1.0 subtracts 10.
     */
    override fun hashCode() = ID.hashCode() + (sharpness*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$sharpness".toByteArray(Key.CHARSET))
    }

    override fun toString() = "SharpenFilterTransformation(sharpness=$sharpness)"

    /**
     * True only for exactly 0.0f, so any nonzero sharpness, however small, counts as set.
     */
    override fun isDefaultValueSet() = sharpness == DEFAULT_SHARPNESS

    companion object {
        const val DEFAULT_SHARPNESS = 0.0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.SharpenFilterTransformation.$VERSION"
    }
}
