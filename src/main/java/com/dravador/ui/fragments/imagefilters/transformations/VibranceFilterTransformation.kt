/*
 * Applies a GPUImage vibrance adjustment as a Glide transformation, deriving equality, hashing and
 * the disk cache key from the vibrance value so that differently adjusted images are cached
 * separately.
 */
package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import java.security.MessageDigest

class VibranceFilterTransformation constructor(
        private val vibrance: Float = DEFAULT_VIBRANCE
) : GPUFilterTransformation(GPUImageVibranceFilter(vibrance)) {

    override fun toString(): String {
        return "VibranceFilterTransformation(vibrance=$vibrance)"
    }

    override fun equals(other: Any?): Boolean {
        return other is VibranceFilterTransformation && other.vibrance == vibrance
    }

    override fun hashCode(): Int {
        // Scales by ten before truncating, so 0.35 and 0.39 both add 3; values that differ only
        // past the first decimal share a hash, while equals still tells them apart.
        return 1402941411 + (vibrance * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Appends the vibrance to the versioned ID, so 0.5 yields the ID followed by "0.5" and
        // each setting gets its own disk cache entry.
        messageDigest.update((ID + vibrance).toByteArray(Key.CHARSET))
    }

    override fun isDefaultValueSet(): Boolean {
        // True only at exactly 0.0f.
        return vibrance == DEFAULT_VIBRANCE
    }

    init {
        (filter as GPUImageVibranceFilter).setVibrance(vibrance)
    }

    companion object {
        const val DEFAULT_VIBRANCE = 0.0f

        private const val VERSION = 1
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.VibranceFilterTransformation.$VERSION"
    }
}
