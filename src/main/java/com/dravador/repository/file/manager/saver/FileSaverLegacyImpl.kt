/*
 * FileSaver before Android Q: every Uri FileCreatorLegacy gives is a plain file Uri, written
 * directly.
 */
package com.dravador.repository.file.manager.saver

import android.net.Uri
import androidx.core.net.toFile
import com.dravador.repository.file.FileMetaInfo
import java.io.OutputStream
import javax.inject.Inject

class FileSaverLegacyImpl @Inject constructor() : FileSaver {

    override fun save(uri: Uri, info: FileMetaInfo, process: (OutputStream) -> Unit): Uri {
        val file = uri.toFile()
        file.parentFile?.mkdirs()
        file.outputStream().use(process)
        return uri
    }
}
