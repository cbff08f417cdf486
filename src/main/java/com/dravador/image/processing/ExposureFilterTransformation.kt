/*
 * Wraps a GPUImage exposure filter as a Glide transformation. The exposure goes to the filter's
 * constructor and is set again in init. Equality, hash and the disk cache key all depend on it
 * alone.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class ExposureFilterTransformation(private val exposure: Float = 0.0f) :
    GPUFilterTransformation(GPUImageExposureFilter(exposure)) {

    init {
        (getFilter() as GPUImageExposureFilter)
            .apply {
                setExposure(exposure)
            }
    }

    override fun toString(): String {
        return "ExposureFilterTransformation(exposure=$exposure)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ExposureFilterTransformation && other.exposure == exposure
    }

    /**
     * toInt truncates toward zero, so exposures -0.05 and 0.05 both give 0 and hash to 1933788883;
     * equals still tells them apart.
     */
    override fun hashCode() = 1933788883 + (exposure * 10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$exposure".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.ExposureFilterTransformation.$VERSION"
    }
}
