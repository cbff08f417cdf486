/*
 * Picked media is copied into the app's own files before a listing or a share uses it: videos land
 * in the internal video folder as mp4, images asked for the file provider land in the shared
 * external folder, both under generated names, through the committed file manager, creator and
 * resolvers (the pre-Q file creator and saver).
 */
package com.dravador.repository.media

import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.FileRepositoryImpl
import com.dravador.repository.file.ImageResolver
import com.dravador.repository.file.VideoResolver
import com.dravador.repository.file.manager.FileManagerImpl
import com.dravador.repository.file.manager.creator.DirectoryProviderImpl
import com.dravador.repository.file.manager.creator.FileCreatorLegacy
import com.dravador.repository.file.manager.saver.FileSaverLegacyImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryFilesTest {
    private val application: Application = RuntimeEnvironment.getApplication()
    private val directories = DirectoryProviderImpl(application)
    private val fileManager = FileManagerImpl(FileCreatorLegacy(directories), FileSaverLegacyImpl(), Dispatchers.Unconfined)

    private fun source(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(application.filesDir, name).apply { writeBytes(bytes) })

    @Test
    fun pickedMediaIsCopiedIntoTheFolderItsTypeAndPlaceAskFor() = runBlocking {
        val videoBytes = ByteArray(20_000) { it.toByte() }
        val videos = VideoRepositoryImpl(VideoResolver(fileManager, application.contentResolver, Dispatchers.Unconfined))
        val video = videos.resolve(source("clip.bin", videoBytes)).toFile()
        assertEquals(File(application.cacheDir, "videos"), video.parentFile)
        assertTrue(video.name.startsWith("Posh_") && video.name.endsWith(".mp4"))
        assertArrayEquals(videoBytes, video.readBytes())

        val images = ImageRepositoryImpl(fileManager, application.resources, ImageResolver(application, fileManager, Dispatchers.Unconfined))
        val shared = images.resolve(
            source("photo.bin", byteArrayOf(1, 2, 3)),
            FileMetaInfo.ImageMetaInfo.PngMetaInfo(FileMetaInfo.Where.EXTERNAL, customFileName = "card"),
        ).toFile()
        // Before Q shared media goes to the file provider folder, under the name asked for.
        assertEquals(File(application.externalCacheDir, "external/card.png"), shared)
        assertArrayEquals(byteArrayOf(1, 2, 3), shared.readBytes())

        assertTrue(FileRepositoryImpl(fileManager).delete(video))
        assertTrue(!video.exists())
    }
}
