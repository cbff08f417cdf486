/*
 * Bitmap measurements: the scale at which a decoded image covers a surface, and the rotation
 * that an image's EXIF orientation asks for; and a bitmap's JPEG bytes for an upload.
 */
package com.dravador.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * The scale that makes the image decoded with these options cover a width x height surface (the
 * larger of the two ratios), so a 500x1000 image on a 1080x1920 surface scales by 2.16.
 */
fun BitmapFactory.Options.calculateScaleFactor(width: Int, height: Int): Float {
    if (outWidth <= 0 || outHeight <= 0) return 1f
    return maxOf(width.toFloat() / outWidth, height.toFloat() / outHeight)
}

/** The clockwise rotation, 0, 90, 180 or 270, that the JPEG's EXIF orientation asks for. */
fun ByteArray.getExifOrientationDegrees(): Int {
    val orientation = try {
        ExifInterface(ByteArrayInputStream(this))
            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } catch (e: IOException) {
        ExifInterface.ORIENTATION_NORMAL
    }
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }
}

private const val UPLOAD_JPEG_QUALITY = 90

/** The picture as JPEG bytes (quality UPLOAD_JPEG_QUALITY), as an image upload sends it. */
fun Bitmap.convertToByteArray(): ByteArray =
    ByteArrayOutputStream().use { out ->
        compress(Bitmap.CompressFormat.JPEG, UPLOAD_JPEG_QUALITY, out)
        out.toByteArray()
    }
