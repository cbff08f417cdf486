/*
 * Builds DirectoryProviderImpl for Dagger. create wraps an Application provider. Each get reads
 * that provider and passes the result to newInstance.
 */
package com.dravador.repository.file.manager.creator

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

class DirectoryProviderImpl_Factory(
    private val application: Provider<Application>,
) : Factory<DirectoryProviderImpl> {
    /**
     * Builds a new object on every call. Keeping one shared instance is the component's job.
     */
    override fun get(): DirectoryProviderImpl {
        return newInstance(application.get())
    }

    companion object {
        @JvmStatic
        fun create(application: Provider<Application>): DirectoryProviderImpl_Factory {
            return DirectoryProviderImpl_Factory(application)
        }

        @JvmStatic
        fun newInstance(application: Application): DirectoryProviderImpl {
            return DirectoryProviderImpl(application)
        }
    }
}
