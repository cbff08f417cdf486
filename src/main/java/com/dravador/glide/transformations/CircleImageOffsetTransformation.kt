/*
 * Crops an image to a circle that is inset from the view's edge by a given number of pixels, so
 * that a border ring drawn around an avatar has room outside the picture.
 */
package com.dravador.glide.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleImageOffsetTransformation(private val offset: Float) : BitmapTransformation() {

    companion object {
        private const val VERSION = 1
        private const val ID = "com.dravador.glide.transformations.CircleImageOffsetTransformation.$VERSION"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(outWidth, outHeight)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)

        // Scale the source so that it covers the square (centre crop).
        val scale = maxOf(size.toFloat() / toTransform.width, size.toFloat() / toTransform.height)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((size - toTransform.width * scale) / 2f, (size - toTransform.height * scale) / 2f)
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
        }
        val radius = (size / 2f - offset).coerceAtLeast(0f)
        Canvas(result).drawCircle(size / 2f, size / 2f, radius, paint)
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is CircleImageOffsetTransformation && other.offset == offset

    override fun hashCode(): Int = ID.hashCode() * 31 + offset.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(offset).array())
    }
}
