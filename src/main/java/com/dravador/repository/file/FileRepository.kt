/*
 * Removes local media files the app made once they are no longer needed.
 */
package com.dravador.repository.file

import java.io.File

interface FileRepository {
    suspend fun delete(file: File): Boolean
}
