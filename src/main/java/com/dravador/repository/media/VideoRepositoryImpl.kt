/*
 * VideoRepository over the video FileResolver; copies go to the app's internal video folder.
 */
package com.dravador.repository.media

import android.net.Uri
import com.dravador.repository.di.VideoResolverQualifier
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.FileResolver
import javax.inject.Inject

class VideoRepositoryImpl @Inject constructor(
    @VideoResolverQualifier private val fileResolver: FileResolver,
) : VideoRepository {
    override suspend fun resolve(uri: Uri): Uri =
        fileResolver.resolve(uri, FileMetaInfo.VideoMetaInfo.Mp4MetaInfo())
}
