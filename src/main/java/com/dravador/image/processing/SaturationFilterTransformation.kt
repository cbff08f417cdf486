/*
 * Applies a GPU saturation change to images loaded through Glide. The saturation passed in is set
 * on the filter and also decides equality, the hash and the disk cache key, so equal values reuse
 * cached output.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class SaturationFilterTransformation(private val saturation:Float = 1f) : GPUFilterTransformation(GPUImageSaturationFilter(saturation)){

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.SaturationFilterTransformation." + VERSION
    }

    init {
        // getFilter returns the filter built in the superclass constructor call, so the cast to
        // its concrete type holds.
        val filter : GPUImageSaturationFilter = getFilter() as GPUImageSaturationFilter
        filter.setSaturation(saturation)
    }

    override fun toString(): String {
        return "SaturationFilterTransformation(vibrance=$saturation)"
    }

    override fun equals(other: Any?): Boolean {
        return other is SaturationFilterTransformation && other.saturation == saturation
    }

    override fun hashCode(): Int {
        return 622541150 + (saturation * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // VERSION is part of ID and so part of the hashed bytes. Raising it stops earlier disk
        // cache entries from matching.
        messageDigest.update((ID+saturation).toByteArray(Key.CHARSET))
    }

}
