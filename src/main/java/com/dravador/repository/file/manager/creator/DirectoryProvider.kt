/*
 * Gives the folders new media files are written to: one per file type in the app's cache, and the
 * folder shared through the file provider.
 */
package com.dravador.repository.file.manager.creator

import com.dravador.repository.file.FileMetaInfo
import java.io.File

interface DirectoryProvider {
    fun dir(type: FileMetaInfo.Type): File

    fun fileProviderDir(): File
}
