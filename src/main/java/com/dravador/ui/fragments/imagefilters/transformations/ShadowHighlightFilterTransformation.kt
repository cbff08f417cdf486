/*
 * Applies fixed shadow and highlight levels through the base class's GPU filter; both values
 * decide equality and the disk-cache key.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter

/**
 * Shadows comes first in positional calls, though toString and the key list highlights first.
 */
class ShadowHighlightFilterTransformation(
    private val shadows: Float = DEFAULT_SHADOWS,
    private val highlights: Float = DEFAULT_HIGHLIGHTS
) : GPUFilterTransformation(GPUImageHighlightShadowFilter(shadows, highlights)) {
    init {
        (filter as GPUImageHighlightShadowFilter).setShadows(shadows)
        (filter as GPUImageHighlightShadowFilter).setHighlights(highlights)
    }

    override fun equals(other: Any?) =
        other is ShadowHighlightFilterTransformation && other.highlights == highlights &&
            other.shadows == shadows

    /**
     * Instances differing only in shadows share a hash and are told apart by equals; default
     * highlights 1.0 adds 10.
     */
    override fun hashCode() = ID.hashCode() + (highlights*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The comma keeps the two numbers apart, giving ID plus "1.0,0.0" at the defaults.
        messageDigest.update("$ID$highlights,$shadows".toByteArray(Key.CHARSET))
    }

    override fun toString() = "ShadowHighlightFilterTransformation(highlights=$highlights, shadows=$shadows)"

    companion object {
        const val DEFAULT_HIGHLIGHTS = 1f
        const val DEFAULT_SHADOWS = 0f
        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.ShadowHighlightFilterTransformation.$VERSION"
    }
}
