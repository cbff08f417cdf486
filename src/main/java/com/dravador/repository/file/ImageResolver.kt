/*
 * Resolves an image Uri into a new local file: content and file Uris are read through the content
 * resolver, http(s) Uris are downloaded. The bytes are written through FileManager, so the file
 * lands where the FileMetaInfo says.
 */
package com.dravador.repository.file

import android.content.Context
import android.net.Uri
import com.dravador.di.qualifier.Dispatcher
import com.dravador.repository.file.manager.FileManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL
import javax.inject.Inject

class ImageResolver @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager,
    @Dispatcher(Dispatcher.Type.IO) private val dispatcher: CoroutineDispatcher,
) : FileResolver {

    override suspend fun resolve(uri: Uri, info: FileMetaInfo): Uri = withContext(dispatcher) {
        val createdFileUri = fileManager.new(info)
        fileManager.save(createdFileUri, info) { output ->
            open(uri)?.use { input -> input.copyTo(output) }
        }
        createdFileUri
    }

    private fun open(uri: Uri): InputStream? = when (uri.scheme) {
        "http", "https" -> URL(uri.toString()).openStream()
        else -> context.contentResolver.openInputStream(uri)
    }
}
