/*
 * Applies a fixed brightness through the GPU filter held by the base class, and keys equality,
 * hashing and the disk cache on that one value.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter

class BrightnessFilterTransformation(
    private val brightness: Float = DEFAULT_BRIGHTNESS
): GPUFilterTransformation(GPUImageBrightnessFilter()) {

    init {
        (filter as GPUImageBrightnessFilter).setBrightness(brightness)
    }

    override fun equals(other: Any?) =
        other is BrightnessFilterTransformation && other.brightness == brightness

    /**
     * Default 0.0 adds (0+1)*10 = 10, and 0.5 adds 15; toInt truncates, so 0.0 and 0.05 share a
     * hash while equals still separates them.
     */
    override fun hashCode() = ID.hashCode() + ((brightness+1)*10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$brightness".toByteArray(Key.CHARSET))
    }

    override fun toString() = "BrightnessFilterTransformation(brightness=$brightness)"

    override fun isDefaultValueSet() = brightness == DEFAULT_BRIGHTNESS

    companion object {
        const val DEFAULT_BRIGHTNESS = 0.0f
        private const val VERSION = 1
        /**
         * Bumping VERSION changes every key built from ID.
         */
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.BrightnessFilterTransformation.$VERSION"
    }
}
