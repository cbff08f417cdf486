/*
 * Applies a GPU shadow and highlight adjustment to images loaded through Glide. Both values go to
 * the filter and equals compares both. The disk cache key writes highlights, then shadows, with a
 * comma between them.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class ShadowHighlightFilterTransformation(private val shadows : Float = 0f,  private val highlights :Float = 1f) :
    GPUFilterTransformation(GPUImageHighlightShadowFilter(shadows,highlights)) {

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.ShadowHighlightFilterTransformation." + VERSION
    }

    init {
        val filter : GPUImageHighlightShadowFilter = getFilter() as GPUImageHighlightShadowFilter
        filter.setShadows(shadows)
        filter.setHighlights(highlights)
    }

    override fun toString(): String {
        return "ShadowHighlightFilterTransformation(highlights=$highlights, shadows=$shadows)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ShadowHighlightFilterTransformation && other.shadows == shadows && other.highlights == highlights
    }

    override fun hashCode(): Int {
        // Only highlights feed the hash. Instances that are equal share their highlights, so their
        // hashes still match.
        return 2056956656 + (highlights * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // With the defaults this appends "1.0,0.0". The comma keeps the two numbers apart in the
        // hashed text.
        messageDigest.update((ID + highlights + "," + shadows).toByteArray(Key.CHARSET))
    }
}
