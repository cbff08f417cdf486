/*
 * Applies a fixed saturation through the base class's GPU filter, passing it both to the filter's
 * constructor and its setter, and derives equality, hash and disk-cache key from that single
 * value.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

class SaturationFilterTransformation(
    private val saturation: Float = DEFAULT_SATURATION
) : GPUFilterTransformation(GPUImageSaturationFilter(saturation)) {

    init {
        (filter as GPUImageSaturationFilter).setSaturation(saturation)
    }

    override fun equals(other: Any?) =
        other is SaturationFilterTransformation && other.saturation == saturation

    /**
     * Default 1.0 adds 10 to ID's hash; 0.0 adds 0 and 2.0 adds 20.
     */
    override fun hashCode() = ID.hashCode() + (saturation*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Key text is ID followed by the float, such as ID plus "1.0" at the default.
        messageDigest.update("$ID$saturation".toByteArray(Key.CHARSET))
    }

    override fun toString() = "SaturationFilterTransformation(vibrance=$saturation)"

    companion object {
        const val DEFAULT_SATURATION = 1.0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.SaturationFilterTransformation.$VERSION"
    }
}
