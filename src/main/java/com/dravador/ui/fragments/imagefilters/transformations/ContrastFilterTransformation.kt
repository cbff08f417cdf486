/*
 * Applies a fixed contrast through the GPU filter held by the base class, with equality, hash and
 * disk-cache key all taken from that value.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter

class ContrastFilterTransformation(
    private val contrast: Float = DEFAULT_CONTRAST
) : GPUFilterTransformation(GPUImageContrastFilter()) {

    init {
        (filter as GPUImageContrastFilter).setContrast(contrast)
    }

    override fun equals(other: Any?) =
        other is ContrastFilterTransformation && other.contrast == contrast

    /**
     * Default 1.0 adds 10; toInt truncates, so 1.0 and 1.05 collide here while equals still tells
     * them apart.
     */
    override fun hashCode() = ID.hashCode() + (contrast*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$contrast".toByteArray(Key.CHARSET))
    }

    override fun toString() = "ContrastFilterTransformation(contrast=$contrast)"

    /**
     * Exact float comparison, so only 1.0f itself counts as the default and 1.0000001f counts as
     * changed.
     */
    override fun isDefaultValueSet() = contrast == DEFAULT_CONTRAST

    companion object {
        const val DEFAULT_CONTRAST = 1.0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.ContrastFilterTransformation.$VERSION"
    }
}
