/*
 * Applies a fixed exposure through the base class's GPU filter; the value is given to the filter's
 * constructor and set again in init, and it alone drives equality, hashing and the disk-cache key.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter

class ExposureFilterTransformation(
    private val exposure: Float = DEFAULT_EXPOSURE
) : GPUFilterTransformation(GPUImageExposureFilter(exposure)) {
    init {
        (filter as GPUImageExposureFilter).setExposure(exposure)
    }

    override fun equals(other: Any?) =
        other is ExposureFilterTransformation && other.exposure == exposure

    /**
     * Default 0.0 adds nothing to ID's hash; -1.0 subtracts 10, and values strictly between -0.1
     * and 0.1 all add 0.
     */
    override fun hashCode() = ID.hashCode() + (exposure*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$exposure".toByteArray(Key.CHARSET))
    }

    override fun toString() = "ExposureFilterTransformation(exposure=$exposure)"

    companion object {
        const val DEFAULT_EXPOSURE = 0.0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.ExposureFilterTransformation.$VERSION"
    }
}
