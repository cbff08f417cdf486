/*
 * Wraps a GPUImage brightness filter as a Glide transformation. The level is set on the filter
 * once, in init. Equality, hash and the disk cache key all derive from it, so Glide caches each
 * level separately.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class BrightnessFilterTransformation(private val brightness: Float = 0.0f) :
    GPUFilterTransformation(GPUImageBrightnessFilter()) {

    init {
        (getFilter() as GPUImageBrightnessFilter)
            .apply {
                setBrightness(brightness)
            }
    }

    override fun toString(): String {
        return "BrightnessFilterTransformation(brightness=$brightness)"
    }

    override fun equals(other: Any?): Boolean {
        return other is BrightnessFilterTransformation
                && other.brightness == brightness
    }

    /**
     * Shifting by 1 and scaling by 10 turns brightness 0.5 into 15, giving -782287021. Levels
     * within the same tenth can share a hash, but equals still tells them apart.
     */
    override fun hashCode() = -782287036 + ((brightness + 1.0f) * 10).toInt()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$brightness".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.glide.transformations.gpu.BrightnessFilterTransformation.$VERSION"
    }
}
