/*
 * Glide bitmap transformation: transform hands a copy of the incoming bitmap to the blur extension
 * and returns its result, and updateDiskCacheKey writes a fixed ID so Glide's disk cache keys
 * these results apart from other transformations.
 */
package com.dravador.glide.transformations

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dravador.utils.blur
import java.security.MessageDigest

class BlurTransformation(private val context: Context) : BitmapTransformation() {
    companion object {
        private const val VERSION = 1
        /**
         * VERSION is part of ID, so raising it changes the cache key and earlier cached results
         * stop matching.
         */
        private const val ID = "com.dravador.glide.transformation.BlurTransformation.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The mutable ARGB_8888 copy gives the blur a writable bitmap in a known format and leaves
        // toTransform itself unchanged.
        var bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        return bitmap.blur(context)
    }
}
