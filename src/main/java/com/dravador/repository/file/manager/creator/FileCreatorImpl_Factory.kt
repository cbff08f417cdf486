/*
 * Builds FileCreatorImpl for Dagger. create saves the DirectoryProvider and ContentResolver
 * providers, and get reads both and passes them to newInstance.
 */
package com.dravador.repository.file.manager.creator

import android.content.ContentResolver
import dagger.internal.Factory
import javax.inject.Provider

class FileCreatorImpl_Factory(
    private val directoryProvider: Provider<DirectoryProvider>,
    private val contentResolver: Provider<ContentResolver>,
) : Factory<FileCreatorImpl> {
    /**
     * Every call builds a new FileCreatorImpl. Keeping one shared instance is the component's job.
     */
    override fun get(): FileCreatorImpl {
        return newInstance(directoryProvider.get(), contentResolver.get())
    }

    companion object {
        @JvmStatic
        fun create(
            directoryProvider: Provider<DirectoryProvider>,
            contentResolver: Provider<ContentResolver>,
        ): FileCreatorImpl_Factory {
            return FileCreatorImpl_Factory(directoryProvider, contentResolver)
        }

        @JvmStatic
        fun newInstance(directoryProvider: DirectoryProvider, contentResolver: ContentResolver): FileCreatorImpl {
            return FileCreatorImpl(directoryProvider, contentResolver)
        }
    }
}
