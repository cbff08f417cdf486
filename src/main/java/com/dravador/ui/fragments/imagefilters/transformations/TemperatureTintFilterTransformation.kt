package com.dravador.ui.fragments.imagefilters.transformations

import com.bumptech.glide.load.Key
import java.security.MessageDigest

/**
 * Both values go to the filter constructor and are set again in init; the disk cache key uses both.
 */
class TemperatureTintFilterTransformation(
    private val temperature: Float = DEFAULT_TEMP,
    private val tint: Float = DEFAULT_TINT
) : GPUFilterTransformation(GPUImageTemperatureTintFilter(temperature, tint)) {

    override fun toString(): String {
        return "TemperatureTintFilterTransformation(temperature=$temperature tint=${tint})"
    }

    override fun equals(other: Any?): Boolean {
        return other is TemperatureTintFilterTransformation && other.temperature == temperature && other.tint == tint
    }

    override fun hashCode(): Int {
        // Temperature is scaled by 10 and truncated, so the default 5000f adds 50000, giving
        // -63603402.
        return -63653402 + (temperature * 10).toInt()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is ID followed by the temperature and tint texts, so 5000f and 0f append "5000.0,0.0".
        messageDigest.update((ID + temperature + "," + tint).toByteArray(Key.CHARSET))
    }

    init {
        (filter as GPUImageTemperatureTintFilter).let {
            it.setTemperature(temperature)
            it.setTint(tint)
        }
    }

    companion object{
        const val DEFAULT_TEMP = 5000f
        const val DEFAULT_TINT = 0.0f
        private const val ID = "com.dravador.ui.fragments.imagefilters.transformations.TemperatureTintFilterTransformation.1"
        private const val VERSION = 1
    }
}
