/*
 * Applies a GPU temperature and tint correction to images loaded through Glide, with defaults of
 * temperature 5000 and tint 0. Both values go to the filter, both decide equality, and both are
 * written with a comma between them into the disk cache key.
 */
package com.dravador.image.processing

import com.bumptech.glide.load.Key
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation

class TemperatureTintFilterTransformation(private val temperature:Float = 5000f, private val tint :Float = 0f) : GPUFilterTransformation(GPUImageTemperatureTintFilter(temperature,tint)){

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.image.processing.TemperatureTintFilterTransformation." + VERSION
    }

    init {
        val filter : GPUImageTemperatureTintFilter = getFilter() as GPUImageTemperatureTintFilter
        filter.setTemperature(temperature)
        filter.setTint(tint)
    }

    override fun toString(): String {
        return "TemperatureTintFilterTransformation(temperature=$temperature tint=$tint)"
    }

    override fun equals(other: Any?): Boolean {
        return other is TemperatureTintFilterTransformation && other.temperature == temperature && other.tint == tint
    }

    override fun hashCode(): Int {
        // Only temperature feeds the hash, which still matches whenever equals holds. The default
        // 5000 adds 50000.
        return 1121636299 + (temperature * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + temperature + "," + tint).toByteArray(Key.CHARSET))
    }



}
