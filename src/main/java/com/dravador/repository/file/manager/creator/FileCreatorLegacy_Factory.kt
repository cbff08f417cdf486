/*
 * Builds FileCreatorLegacy for Dagger. create wraps a DirectoryProvider provider, and each get
 * reads it and passes it to newInstance to build a new object.
 */
package com.dravador.repository.file.manager.creator

import dagger.internal.Factory
import javax.inject.Provider

class FileCreatorLegacy_Factory(
    private val directoryProvider: Provider<DirectoryProvider>,
) : Factory<FileCreatorLegacy> {
    override fun get(): FileCreatorLegacy {
        return newInstance(directoryProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(directoryProvider: Provider<DirectoryProvider>): FileCreatorLegacy_Factory {
            return FileCreatorLegacy_Factory(directoryProvider)
        }

        @JvmStatic
        fun newInstance(directoryProvider: DirectoryProvider): FileCreatorLegacy {
            return FileCreatorLegacy(directoryProvider)
        }
    }
}
