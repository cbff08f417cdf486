/*
 * Applies a GPU vibrance change to images loaded through Glide, with the vibrance set at
 * construction. The filter receives it in the superclass call and again in init, and it also sets
 * equality, the hash and the disk cache key.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class VibranceFilterTransformation(private val vibrance:Float = 0f) : GPUFilterTransformation(GPUImageVibranceFilter(vibrance)){

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.VibranceFilterTransformation." + VERSION
    }

    init {
        val filter : GPUImageVibranceFilter = getFilter() as GPUImageVibranceFilter
        filter.setVibrance(vibrance)
    }

    override fun toString(): String {
        return "VibranceFilterTransformation(vibrance=$vibrance)"
    }

    override fun equals(other: Any?): Boolean {
        return other is VibranceFilterTransformation && other.vibrance == vibrance
    }

    override fun hashCode(): Int {
        return 283099550 + (vibrance * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The ID and vibrance are turned into bytes with Glide's Key.CHARSET, so the same values
        // always give the same digest input.
        messageDigest.update((ID+vibrance).toByteArray(Key.CHARSET))
    }

}
