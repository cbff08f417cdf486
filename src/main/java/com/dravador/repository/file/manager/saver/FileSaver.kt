/*
 * Writes content into a file created by FileCreator: process receives the file's output stream.
 * Returns the Uri written to.
 */
package com.dravador.repository.file.manager.saver

import android.net.Uri
import com.dravador.repository.file.FileMetaInfo
import java.io.OutputStream

interface FileSaver {
    fun save(uri: Uri, info: FileMetaInfo, process: (OutputStream) -> Unit): Uri
}
