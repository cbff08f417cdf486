/*
 * Supplies FileManagerImpl instances to Dagger. get() resolves a FileCreator, FileSaver and
 * CoroutineDispatcher from their Providers and hands them to newInstance, which invokes the
 * constructor.
 */
package com.dravador.repository.file.manager

import com.dravador.repository.file.manager.creator.FileCreator
import com.dravador.repository.file.manager.saver.FileSaver
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST"
)
public class FileManagerImpl_Factory(
    private val fileCreator: Provider<FileCreator>,
    private val fileSaver: Provider<FileSaver>,
    private val dispatcher: Provider<CoroutineDispatcher>
) : Factory<FileManagerImpl> {
    /**
     * All three Providers are queried on each call, and nothing is cached in this class.
     */
    public override fun `get`(): FileManagerImpl = newInstance(fileCreator.`get`(),
          fileSaver.`get`(), dispatcher.`get`())

    public companion object {
        // create stores the Providers only, so their resolution waits until get().
        @JvmStatic
        public fun create(
            fileCreator: Provider<FileCreator>,
            fileSaver: Provider<FileSaver>,
            dispatcher: Provider<CoroutineDispatcher>
        ): FileManagerImpl_Factory = FileManagerImpl_Factory(fileCreator, fileSaver, dispatcher)

        // newInstance takes resolved dependencies, for callers that already hold them.
        @JvmStatic
        public fun newInstance(
            fileCreator: FileCreator,
            fileSaver: FileSaver,
            dispatcher: CoroutineDispatcher
        ): FileManagerImpl = FileManagerImpl(fileCreator, fileSaver, dispatcher)
    }
}
