/*
 * Applies a GPU hue shift to images loaded through Glide, with the hue set once at construction.
 * The same value drives equals, hashCode and the disk cache key, so instances with equal hue share
 * cached results.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class HueFilterTransformation(private val hue:Float = 0f) : GPUFilterTransformation(GPUImageHueFilter(hue)) {

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.HueFilterTransformation." + VERSION
    }

    init {
        val filter : GPUImageHueFilter = getFilter() as GPUImageHueFilter
        filter.setHue(hue)
    }

    override fun toString(): String {
        return "HueFilterTransformation(hue=$hue)"
    }

    override fun equals(other: Any?): Boolean {
        return other is HueFilterTransformation && other.hue == hue
    }

    override fun hashCode(): Int {
        // Hue 1.5 adds 15 to the constant. Equal hues always give equal hashes, while 1.5 and 1.55
        // collide and are told apart by equals.
        return -1132420748 + (hue * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
       messageDigest.update((ID + hue).toByteArray(Key.CHARSET))
    }

}
