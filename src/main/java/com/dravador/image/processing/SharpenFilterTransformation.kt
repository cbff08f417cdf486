/*
 * Applies a GPU sharpen to images loaded through Glide, with the sharpness set at construction.
 * The value is reused for equality, hashing and the disk cache key, so only equal sharpness shares
 * cached results.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class SharpenFilterTransformation(private val sharpness:Float = 0f) : GPUFilterTransformation(GPUImageSharpenFilter(sharpness)){

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.SharpenFilterTransformation." + VERSION
    }

    init {
        val filter : GPUImageSharpenFilter = getFilter() as GPUImageSharpenFilter
        filter.setSharpness(sharpness)
    }

    override fun toString(): String {
        return "SharpenFilterTransformation(sharpness=$sharpness)"
    }

    override fun equals(other: Any?): Boolean {
        return other is SharpenFilterTransformation && other.sharpness == sharpness
    }

    override fun hashCode(): Int {
        // Sharpness -0.5 adds -5 to the constant, so negative values lower the sum.
        return -1813863345 + (sharpness * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The default sharpness adds its Float text, 0.0, to the digested string.
        messageDigest.update((ID + sharpness).toByteArray(Key.CHARSET))
    }

}
