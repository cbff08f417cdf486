/*
 * Implements FileManager by handing creation to FileCreator and writing to FileSaver, and deletes
 * directly through the File.deleteFile extension. Each call switches to the injected dispatcher
 * first, so callers may invoke it from any coroutine context. VideoResolver uses it by calling new
 * and then passing the returned Uri to save.
 */
package com.dravador.repository.file.manager

import android.net.Uri
import com.dravador.di.qualifier.Dispatcher
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.repository.file.FileMetaInfo
import com.dravador.repository.file.manager.creator.FileCreator
import com.dravador.repository.file.manager.saver.FileSaver
import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@SingleIn(AppComponent::class)
@ContributesBinding(AppComponent::class)
class FileManagerImpl @Inject constructor(
    private val fileCreator: FileCreator,
    private val fileSaver: FileSaver,
    @Dispatcher(Dispatcher.Type.IO) private val dispatcher: CoroutineDispatcher,
) : FileManager {
    override suspend fun save(uri: Uri, info: FileMetaInfo, process: (OutputStream) -> Unit) =
        withContext(dispatcher) {
            fileSaver.save(uri, info, process)
        }

    override suspend fun new(info: FileMetaInfo) = withContext(dispatcher) {
        fileCreator.new_(info)
    }

    /**
     * Returns whatever deleteFile returns for this File.
     */
    override suspend fun delete(file: File) = withContext(dispatcher) {
        file.deleteFile()
    }
}
