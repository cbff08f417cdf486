/*
 * Copies the content behind a Uri (a gallery item, a remote image) into a new file described by
 * FileMetaInfo and returns the new file's Uri.
 */
package com.dravador.repository.file

import android.net.Uri

interface FileResolver {
    suspend fun resolve(uri: Uri, info: FileMetaInfo): Uri
}
