/*
 * Crops a captured JPEG to the on-screen viewport, scales it to a fixed output size and saves it.
 * run copies the bytes of the last image plane and decodes only the JPEG bounds. It maps the
 * viewport from view pixels into image pixels through the ratio of the picture's upright height to
 * the preview's height, then decodes just that centred region. The region is scaled and rotated by
 * its EXIF angle before ImageUtils writes it as JPEG under the file's name.
 */
package com.dravador.ui.fragments.camera.photo.saver

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.util.Size
import android.view.Surface
import com.dravador.utils.getExifOrientationDegrees
import com.dravador.utils.ImageUtils
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException

/**
 * Saves a JPEG {@link Image}, cropped to the viewport, into the specified {@link File}.
 */
class CropImageSaver(override val image: Image,
                     override val imageFile: File,
                     private val displayRotation: Int,
                     private val viewportSize: Size,
                     private val textureViewSize: Size,
                     private val finalSize: Size) : ImageSaver {

    override fun run() {
        Timber.v("Photo Buffer Size : ${image.planes.size}")
        // The bytes are copied into an array so they can be decoded twice, once for bounds and
        // once for the region.
        val buffer = image.planes[image.planes.size - 1].buffer
        Timber.v(image.width.toString() + " : " + image.height)
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)

        // Only read the bounds of the JPEG
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        imageFile.absolutePath

        val rotation = bytes.getExifOrientationDegrees()
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val imageSize = Size(imageWidth, imageHeight)

        val center = Point(imageSize.width / 2, imageSize.height / 2)

        @Suppress("NON_EXHAUSTIVE_WHEN")
        val normalizedHeight = when (rotation) {
            90, 270 -> imageSize.width
            else -> imageSize.height
        }
        // Image pixels per view pixel, measured along the upright height; for example, 4000 / 2000
        // gives 2.0.
        val normalizedFactor = normalizedHeight / when (displayRotation) {
            Surface.ROTATION_90, Surface.ROTATION_270 -> textureViewSize.width
            else -> textureViewSize.height
        }.toFloat()
        // Half of the viewport size in image pixels
        @Suppress("NON_EXHAUSTIVE_WHEN")
        val targetSize = when (rotation) {
            // Sideways images swap the viewport axes: an 800x600 viewport at factor 2.0 gives a
            // half-size of 600x800 in stored pixels.
            90, 270 -> Size(
                (viewportSize.height * normalizedFactor / 2f).toInt(),
                (viewportSize.width * normalizedFactor / 2f).toInt()
            )
            else -> Size(
                (viewportSize.width * normalizedFactor / 2f).toInt(),
                (viewportSize.height * normalizedFactor / 2f).toInt()
            )
        }

        // The crop is always centred, for example centre (2000,1500) with half-size 600x800 gives
        // the rectangle from 1400,700 to 2600,2300.
        val targetRect = Rect().apply {
            left = center.x - targetSize.width
            top = center.y - targetSize.height
            right = center.x + targetSize.width
            bottom = center.y + targetSize.height
        }
        val bitmapOptions = BitmapFactory.Options().apply { inJustDecodeBounds = false }
        try {
            val bitmapRegionDecoder = BitmapRegionDecoder.newInstance(ByteArrayInputStream(bytes), false)
            val bitmap = requireNotNull(bitmapRegionDecoder?.decodeRegion(targetRect, bitmapOptions))
            val scaleFactorX: Float
            val scaleFactorY: Float

             // Sideways bitmaps are scaled against swapped final sides, so after rotation the
             // output matches finalSize width by height.
             if (rotation == 90 || rotation == 270) {
                 scaleFactorX = finalSize.height / bitmap.width.toFloat()
                 scaleFactorY = finalSize.width / bitmap.height.toFloat()
             } else {
                 scaleFactorX = finalSize.width / bitmap.width.toFloat()
                 scaleFactorY = finalSize.height / bitmap.height.toFloat()
             }
            // Scaling comes before rotation, so the factors apply to the stored axes.
            val matrix = Matrix().apply {
                postScale(scaleFactorX, scaleFactorY)
                postRotate(rotation.toFloat())
            }
            ImageUtils.saveBitmapToDisk(Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true),
                                        imageFile.name, ImageUtils.IMAGE_ACCESSIBILITY.EXTERNAL, Bitmap.CompressFormat.JPEG)
        } catch (e: IOException) {
            Timber.e(e)
        } finally {
            // The Image is closed on every exit from the try, whether saving succeeded or not.
            image.close()
        }
    }

}
