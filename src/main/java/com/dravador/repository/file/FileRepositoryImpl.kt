/*
 * FileRepository over FileManager, which deletes on its own dispatcher.
 */
package com.dravador.repository.file

import com.dravador.repository.file.manager.FileManager
import java.io.File
import javax.inject.Inject

class FileRepositoryImpl @Inject constructor(
    private val fileManager: FileManager,
) : FileRepository {
    override suspend fun delete(file: File): Boolean = fileManager.delete(file)
}
