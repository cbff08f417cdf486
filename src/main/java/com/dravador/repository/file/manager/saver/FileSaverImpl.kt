/*
 * FileSaver for scoped storage (Android Q on): writes through the content resolver, and for files
 * in shared media clears IS_PENDING once written so other apps can see them.
 */
package com.dravador.repository.file.manager.saver

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.dravador.repository.file.FileMetaInfo
import java.io.OutputStream
import javax.inject.Inject

class FileSaverImpl @Inject constructor(
    private val contentResolver: ContentResolver,
) : FileSaver {

    override fun save(uri: Uri, info: FileMetaInfo, process: (OutputStream) -> Unit): Uri {
        requireNotNull(contentResolver.openOutputStream(uri)).use(process)
        if (info.where == FileMetaInfo.Where.EXTERNAL) {
            val values = ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }
            contentResolver.update(uri, values, null, null)
        }
        return uri
    }
}
