/*
 * Wraps a GPUImage contrast filter as a Glide transformation, setting the contrast on the filter
 * once in init. Equality, hash and the disk cache key depend on that one value, so Glide caches
 * each contrast level separately.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class ContrastFilterTransformation(private val contrast: Float = 1.0f) :
    GPUFilterTransformation(GPUImageContrastFilter()) {

    init {
        (getFilter() as GPUImageContrastFilter)
            .apply {
                setContrast(contrast)
            }
    }

    override fun toString(): String {
        return "ContrastFilterTransformation(contrast=$contrast)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ContrastFilterTransformation && other.contrast == contrast
    }

    /**
     * Contrast 1.25 gives (12.5).toInt() = 12, so 382184193. Values within the same tenth can
     * share a hash, but equals still separates them.
     */
    override fun hashCode() = 382184181 + (contrast * 10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$contrast".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.glide.transformations.gpu.ContrastFilterTransformation.$VERSION"
    }
}
