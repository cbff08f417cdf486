/*
 * Tints a bitmap with one color as a Glide transformation. The transform method draws the source
 * onto a same-sized pooled bitmap through a color filter. Equality, hash and the disk cache key
 * all derive from the color, so results are cached per color.
 */
package com.dravador.image.processing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation

class ColorFilterTransformation(private val color: Int) : BitmapTransformation() {

    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // The output keeps the source size rather than outWidth and outHeight, and falls back to
        // ARGB_8888 when the source bitmap reports no config.
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            drawBitmap(toTransform, 0f, 0f, Paint().apply {
                isAntiAlias = true
                // SRC_ATOP keeps each pixel's own alpha and paints the color over it, so
                // transparent areas stay transparent. A partly transparent color lets the original
                // pixel show through.
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            })
        }
        return result
    }

    override fun toString(): String {
        return "ColorFilterTransformation(color=$color)"
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorFilterTransformation
                && other.color == color
    }

    /**
     * Int multiplication wraps on overflow, so opaque colors, which are negative Ints, still give
     * a defined hash; color 1 gives -178825116.
     */
    override fun hashCode() = -178825126 + color * 10

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$color".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.glide.transformations.ColorFilterTransformation.$VERSION"
    }
}
