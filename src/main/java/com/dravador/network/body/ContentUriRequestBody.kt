/*
 * An OkHttp request body that streams a file straight from a content Uri through the
 * ContentResolver, so pictures and videos picked from the gallery or the camera can be uploaded
 * as multipart parts without copying them to a file first. The length is taken from the
 * resolver's file descriptor when it knows it, else -1 (unknown, sent chunked).
 */
package com.dravador.network.body

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class ContentUriRequestBody(
    private val contentResolver: ContentResolver,
    private val contentUri: Uri,
    private val mediaType: MediaType?
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long =
        try {
            contentResolver.openAssetFileDescriptor(contentUri, "r")?.use { it.length } ?: -1L
        } catch (e: FileNotFoundException) {
            -1L
        }

    override fun writeTo(sink: BufferedSink) {
        val inputStream = contentResolver.openInputStream(contentUri)
            ?: throw FileNotFoundException("Could not open $contentUri")
        inputStream.source().use { sink.writeAll(it) }
    }
}
