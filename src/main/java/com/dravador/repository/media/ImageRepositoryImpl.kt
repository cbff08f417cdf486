/*
 * ImageRepository over the image FileResolver (copies) and FileManager (new files). Bitmaps are
 * compressed in the format of the ImageMetaInfo: JPEG or PNG.
 */
package com.dravador.repository.media

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toFile
import com.dravador.repository.di.ImageResolverQualifier
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.FileResolver
import com.dravador.repository.file.manager.FileManager
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds no state of its own beyond the injected collaborators. Every call that produces a new file
 * ends in write, so each result is a fresh file in the format its ImageMetaInfo names.
 */
class ImageRepositoryImpl @Inject constructor(
    private val fileManager: FileManager,
    private val resources: Resources,
    @ImageResolverQualifier private val fileResolver: FileResolver,
) : ImageRepository {

    /**
     * Hands the copy to the FileResolver bound under ImageResolverQualifier. The default
     * JpegMetaInfo comes from the interface declaration, because a Kotlin override inherits
     * default arguments and cannot declare its own.
     */
    override suspend fun resolve(uri: Uri, info: FileMetaInfo.ImageMetaInfo): Uri =
        fileResolver.resolve(uri, info)

    override suspend fun save(drawableRes: Int, info: FileMetaInfo.ImageMetaInfo): Uri {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, for example
        // a vector drawable. requireNotNull turns that into an IllegalArgumentException that names
        // the resource id.
        val bitmap = requireNotNull(BitmapFactory.decodeResource(resources, drawableRes)) {
            "Drawable $drawableRes is not a bitmap"
        }
        return write(bitmap, info)
    }

    override suspend fun scale(toScale: Uri, imageMetaInfo: FileMetaInfo.ImageMetaInfo, maxLongestEdge: Float): Uri {
        // toFile() throws for any Uri whose scheme is not file, so content Uris are refused before
        // decoding starts. A file that does not decode as an image fails the requireNotNull.
        val source = requireNotNull(BitmapFactory.decodeFile(toScale.toFile().absolutePath)) {
            "$toScale is not an image"
        }
        val longestEdge = max(source.width, source.height)
        val bitmap = if (longestEdge > maxLongestEdge) {
            // Worked example: a 4000x3000 source with maxLongestEdge 1000 gives a factor of 0.25
            // and a 1000x750 copy. coerceAtLeast(1) keeps a very thin edge from rounding to 0,
            // which createScaledBitmap would reject.
            val factor = maxLongestEdge / longestEdge
            Bitmap.createScaledBitmap(
                source,
                (source.width * factor).roundToInt().coerceAtLeast(1),
                (source.height * factor).roundToInt().coerceAtLeast(1),
                true
            )
        } else {
            // An image already within the limit is not resized, but it is still written out as a
            // new file.
            source
        }
        return write(bitmap, imageMetaInfo)
    }

    private suspend fun write(bitmap: Bitmap, info: FileMetaInfo.ImageMetaInfo): Uri {
        // PNG is the only type written losslessly; every other type, JPEG included, is compressed
        // as JPEG.
        val format = when (info.type) {
            FileMetaInfo.Type.PNG -> Bitmap.CompressFormat.PNG
            else -> Bitmap.CompressFormat.JPEG
        }
        // The empty file is created first and then filled through the save callback. The Uri that
        // save returns is what the caller gets.
        val uri = fileManager.new(info)
        return fileManager.save(uri, info) { output -> bitmap.compress(format, QUALITY, output) }
    }

    private companion object {
        /**
         * Quality on the 0 to 100 scale of Bitmap.compress; PNG output ignores it.
         */
        const val QUALITY = 90
    }
}
