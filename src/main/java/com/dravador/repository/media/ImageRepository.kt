/*
 * Local image files for the app: copies a picked or remote image into a file of ours, writes a
 * drawable out as an image file, and writes a scaled-down copy of an image.
 */
package com.dravador.repository.media

import android.net.Uri
import androidx.annotation.DrawableRes
import com.dravador.repository.file.FileMetaInfo

interface ImageRepository {
    suspend fun resolve(
        uri: Uri,
        info: FileMetaInfo.ImageMetaInfo = FileMetaInfo.ImageMetaInfo.JpegMetaInfo(),
    ): Uri

    suspend fun save(@DrawableRes drawableRes: Int, info: FileMetaInfo.ImageMetaInfo): Uri

    /**
     * Writes a copy of the image at the file Uri toScale whose longest edge is at most
     * maxLongestEdge pixels; a smaller image keeps its size.
     */
    suspend fun scale(toScale: Uri, imageMetaInfo: FileMetaInfo.ImageMetaInfo, maxLongestEdge: Float): Uri
}
