/*
 * Copies the content behind a source Uri into a new file. FileManager creates the destination from
 * the FileMetaInfo, and the Uri it returns becomes the target of FileManager.save, whose callback
 * streams the source bytes into the supplied OutputStream.
 */
package com.dravador.repository.file

import android.content.ContentResolver
import android.net.Uri
import com.dravador.di.qualifier.Dispatcher
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.repository.di.VideoResolverQualifier
import com.dravador.repository.file.manager.FileManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
@VideoResolverQualifier
class VideoResolver @Inject constructor(
    private val fileManager: FileManager,
    private val contentResolver: ContentResolver,
    @Dispatcher(Dispatcher.Type.IO) private val dispatcher: CoroutineDispatcher
) : FileResolver {
    override suspend fun resolve(uri: Uri, info: FileMetaInfo) = withContext(dispatcher) {
        val createdFileUri = fileManager.new(info)

        // Copy the source content into the newly created file.
        return@withContext fileManager.save(createdFileUri, info) { output ->
            contentResolver.openInputStream(uri)?.use { input ->
                val buffer = ByteArray(8192)
                var len: Int
                // read returns -1 at end of stream, which ends the loop, so a 20000-byte source is
                // copied in chunks of 8192, 8192 and 3616 bytes. If openInputStream returns null,
                // the callback writes nothing.
                while (input.read(buffer).also { len = it } > 0) {
                    output.write(buffer, 0, len)
                }
            }
        }
    }
}
