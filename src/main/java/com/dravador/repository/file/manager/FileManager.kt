/*
 * Creates, writes and deletes the app's media files. new gives the Uri of a file to write, save
 * streams content into it, delete removes a file.
 */
package com.dravador.repository.file.manager

import android.net.Uri
import com.dravador.repository.file.FileMetaInfo
import java.io.File
import java.io.OutputStream

interface FileManager {
    suspend fun new(info: FileMetaInfo): Uri

    suspend fun save(uri: Uri, info: FileMetaInfo, process: (OutputStream) -> Unit): Uri

    suspend fun delete(file: File): Boolean
}

/**
 * A file that is already gone counts as deleted.
 */
internal fun File.deleteFile(): Boolean = !exists() || delete()
