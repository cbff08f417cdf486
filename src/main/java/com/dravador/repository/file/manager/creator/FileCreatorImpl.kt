/*
 * Turns FileMetaInfo into the Uri where a new file should be written. INTERNAL and FILE_PROVIDER
 * give file Uris inside folders from DirectoryProvider. EXTERNAL adds a row to MediaStore and
 * returns that row's content Uri. The name is made once, before the branch.
 */
package com.dravador.repository.file.manager.creator

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.core.net.toUri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.manager.creator.FileCreator.Companion.fileName
import java.io.File
import javax.inject.Inject

@SingleIn(AppComponent::class)
class FileCreatorImpl @Inject constructor(
    private val directoryProvider: DirectoryProvider,
    private val contentResolver: ContentResolver,
) : FileCreator {


    override fun new_(info: FileMetaInfo): Uri {
        val filename = info.fileName()
        return when (info.where) {
            FileMetaInfo.Where.INTERNAL -> {
                File(directoryProvider.dir(info.type), filename).toUri()
            }

            FileMetaInfo.Where.FILE_PROVIDER -> {
                File(directoryProvider.fileProviderDir(), filename).toUri()
            }

            FileMetaInfo.Where.EXTERNAL -> {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, info.mime)
                    // While IS_PENDING is 1, MediaStore hides the new item from other apps until
                    // the flag is cleared.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                // insert can return null. requireNotNull turns that into an
                // IllegalArgumentException.
                requireNotNull(contentResolver.insert(info.toCollectionUri(), contentValues))
            }
        }
    }


    /**
     * The MediaStore collection depends on the metadata subtype: images go to Images and videos to
     * Video, both on the primary external volume.
     */
    private fun FileMetaInfo.toCollectionUri(): Uri {
        return when (this) {
            is FileMetaInfo.ImageMetaInfo -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            is FileMetaInfo.VideoMetaInfo -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }
    }
}
