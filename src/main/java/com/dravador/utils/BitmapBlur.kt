/*
 * Blurs a bitmap for frosted backgrounds (blurred image placeholders, story backdrops): three
 * passes of a box blur, horizontal then vertical, which approach a Gaussian blur.
 */
package com.dravador.utils

import android.content.Context
import android.graphics.Bitmap

private const val BLUR_RADIUS = 12
private const val BLUR_PASSES = 3

/**
 * Returns a new ARGB_8888 bitmap holding this one blurred; this bitmap is left as it is, so a
 * caller can still draw it, and recycle the blurred copy on its own. The context is what callers
 * pass; the blur itself does not need it.
 */
@Suppress("UNUSED_PARAMETER")
fun Bitmap.blur(context: Context): Bitmap {
    val w = width
    val h = height
    val result = Bitmap.createBitmap(w.coerceAtLeast(1), h.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    if (w == 0 || h == 0) return result
    val pixels = IntArray(w * h)
    getPixels(pixels, 0, w, 0, 0, w, h)
    val buffer = IntArray(w * h)
    repeat(BLUR_PASSES) {
        boxBlur(pixels, buffer, w, h, BLUR_RADIUS, horizontal = true)
        boxBlur(buffer, pixels, w, h, BLUR_RADIUS, horizontal = false)
    }
    result.setPixels(pixels, 0, w, 0, 0, w, h)
    return result
}

/** One pass along rows (horizontal) or columns, averaging each channel over 2r+1 pixels. */
private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
    val lines = if (horizontal) h else w
    val length = if (horizontal) w else h
    for (line in 0 until lines) {
        fun index(i: Int): Int {
            val c = i.coerceIn(0, length - 1)
            return if (horizontal) line * w + c else c * w + line
        }
        var a = 0; var red = 0; var green = 0; var blue = 0
        for (i in -r..r) {
            val p = src[index(i)]
            a += p ushr 24; red += (p shr 16) and 0xFF; green += (p shr 8) and 0xFF; blue += p and 0xFF
        }
        val size = 2 * r + 1
        for (i in 0 until length) {
            dst[index(i)] = ((a / size) shl 24) or ((red / size) shl 16) or ((green / size) shl 8) or (blue / size)
            val out = src[index(i - r)]
            val inn = src[index(i + r + 1)]
            a += (inn ushr 24) - (out ushr 24)
            red += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
            green += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
            blue += (inn and 0xFF) - (out and 0xFF)
        }
    }
}
