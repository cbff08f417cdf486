/*
 * Works like FileCreatorImpl, using the same naming, but never uses MediaStore. Every result is a
 * plain file Uri, and EXTERNAL requests are sent to the external cache folder.
 */
package com.dravador.repository.file.manager.creator

import android.net.Uri
import androidx.core.net.toUri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.manager.creator.FileCreator.Companion.fileName
import java.io.File
import javax.inject.Inject

@SingleIn(AppComponent::class)
class FileCreatorLegacy @Inject constructor(
    private val directoryProvider: DirectoryProvider,
) : FileCreator {


    override fun new_(info: FileMetaInfo): Uri {
        val filename = info.fileName()
        return when (info.where) {
            FileMetaInfo.Where.INTERNAL -> {
                File(directoryProvider.dir(info.type), filename).toUri()
            }

            // EXTERNAL is handled like FILE_PROVIDER, so the file goes under fileProviderDir and
            // not into shared media.
            FileMetaInfo.Where.EXTERNAL,
            FileMetaInfo.Where.FILE_PROVIDER,
            -> {
                File(directoryProvider.fileProviderDir(), filename).toUri()
            }
        }
    }
}
