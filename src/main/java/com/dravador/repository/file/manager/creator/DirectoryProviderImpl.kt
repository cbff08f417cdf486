/*
 * Decides where new media files are stored. Pictures and videos go in their own folders under the
 * app's internal cache, and shared files go in one folder under the external cache. All three
 * folders are built once, when the single app-wide instance is created, so callers of dir and
 * fileProviderDir never create them.
 */
package com.dravador.repository.file.manager.creator

import android.app.Application
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.repository.file.FileMetaInfo
import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import javax.inject.Inject

@ContributesBinding(AppComponent::class)
@SingleIn(AppComponent::class)
class DirectoryProviderImpl @Inject constructor(
    application: Application,
) : DirectoryProvider {

    private val pictureDir = File(
        application.cacheDir,
        INTERNAL_PIC_DIRECTORY,
    )
    private val videoDir = File(
        application.cacheDir,
        INTERNAL_VIDEO_DIRECTORY,
    )
    private val fileProviderDir = File(application.externalCacheDir, EXTERNAL_FILE_PROVIDER_DIRECTORY)

    /**
     * Runs once per instance. mkdirs also creates any missing parent folders, and its result is
     * not checked.
     */
    init {
        if (!pictureDir.exists()) {
            pictureDir.mkdirs()
        }
        if (!videoDir.exists()) {
            videoDir.mkdirs()
        }
        if (!fileProviderDir.exists()) {
            fileProviderDir.mkdirs()
        }
    }

    override fun fileProviderDir(): File = fileProviderDir

    /**
     * JPEG and PNG share pictureDir, and MP4 uses videoDir. The when has no else, so a new Type
     * must be added here before this compiles.
     */
    override fun dir(type: FileMetaInfo.Type): File {
        return when (type) {
            FileMetaInfo.Type.JPEG,
            FileMetaInfo.Type.PNG,
            -> pictureDir

            FileMetaInfo.Type.MP4 -> videoDir
        }
    }

    private companion object {
        const val INTERNAL_PIC_DIRECTORY = "pictures"
        const val INTERNAL_VIDEO_DIRECTORY = "videos"
        const val EXTERNAL_FILE_PROVIDER_DIRECTORY = "external"
    }
}
